/*
 * Runnable that sends the ad rebate finished call. run() pairs the caller's listeners with
 * AdRebateInfoAltResponder and AdRebateFinishErrorCallback, builds the URL on rewardApi.helper's
 * base URL, and executes a request with an empty JSON body. Results reach the caller only through
 * those two adapters.
 */
package app.promo.reward;

import app.net.request.NetRequest;
import app.net.request.NetRequestBase;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;
import app.image.ImageLoaderUtils;

import org.json.JSONObject;

public final class AdRebateFinishRequest implements Runnable {
  public final UserLoginGate rewardApi;
  public final CallBackListener successCallBack;
  public final CallBackErrorListener errorCallBack;

  public AdRebateFinishRequest(UserLoginGate rewardApi, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
    this.rewardApi = rewardApi;
    this.successCallBack = callBackListener;
    this.errorCallBack = callBackErrorListener;
  }

  @Override
  public final void run() {
        NetRequestBase requestBase = rewardApi.helper;
    AdRebateInfoAltResponder successCallback = new AdRebateInfoAltResponder(rewardApi, successCallBack);

      AdRebateFinishErrorCallback errorCallback = new AdRebateFinishErrorCallback(rewardApi, errorCallBack);


    // Built outside the try, so an exception from getBaseUrl or buildServiceUrl reaches run()'s
    // caller instead of being printed.
    String apiUrl =
        ImageLoaderUtils.buildServiceUrl(requestBase.getBaseUrl(), "overseas_game_service", "/api/ad_rebate/finished");
    try {
      JSONObject jSONObject = new JSONObject();
      NetRequest.NetRequestBuilder builder = requestBase.newRequestBuilder();

        builder.url = apiUrl;
        builder.params = jSONObject;
      builder.successListener = successCallback;
      builder.errorListener = errorCallback;
      // Method code 0, which is GET in Volley's Request.Method numbering. LuckyWheelFinishRequest
      // uses 1 for the same path.
      builder.method = 0;
      builder.build().execute();
    } catch (Exception e) {
      // A build or execute failure is only printed, so neither caller listener hears of it.
      e.printStackTrace();
    }
  }
}
