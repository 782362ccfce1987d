/*
 * Runnable that fetches lucky wheel info. run() pairs LuckyWheelInfoCallback and
 * LuckyWheelInfoErrorCallback with the caller's listeners, builds the /api/ad_rebate/wheel_info
 * URL on rewardApi.helper's base URL, and executes a request with an empty JSON body. The parsed
 * LuckyWheelInfo reaches the caller through rewardApi.sendWithCallback.
 */
package app.promo.reward;

import app.net.request.NetRequest;
import app.net.request.NetRequestBase;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;
import app.image.ImageLoaderUtils;

import org.json.JSONObject;

public final class WheelInfoRequest implements Runnable {
  public final UserLoginGate rewardApi;
  public final CallBackListener successCallBack;
  public final CallBackErrorListener errorCallBack;

  public WheelInfoRequest(UserLoginGate rewardApi, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
    this.rewardApi = rewardApi;
    this.successCallBack = callBackListener;
    this.errorCallBack = callBackErrorListener;
  }

  @Override
  public final void run() {
    NetRequestBase requestBase = rewardApi.helper;
    LuckyWheelInfoCallback successCallback = new LuckyWheelInfoCallback(rewardApi, successCallBack);

    LuckyWheelInfoErrorCallback errorCallback = new LuckyWheelInfoErrorCallback(rewardApi, errorCallBack);



    // Computed before the try, so a failure in getBaseUrl or buildServiceUrl propagates out of
    // run().
    String apiUrl = ImageLoaderUtils.buildServiceUrl(requestBase.getBaseUrl(), "overseas_game_service", "/api/ad_rebate/wheel_info");
    try {
        JSONObject jSONObject = new JSONObject();
        NetRequest.NetRequestBuilder builder = requestBase.newRequestBuilder();
        builder.url = apiUrl;
        builder.params = jSONObject;
        builder.successListener = successCallback;
        builder.errorListener = errorCallback;
        builder.method = 0;
        builder.build().execute();
    } catch (Exception e) {
      // Build or execute failures are only printed, and neither caller listener is told.
      e.printStackTrace();
    }
  }
}
