/*
 * Runnable that fetches coin wall data. run() attaches OfferWallInfoCallback and
 * EnterSdkErrorHandler to the caller's listeners, builds the /api/coin_wall URL on
 * rewardApi.helper's base URL, and executes a request carrying the device gaid. The response is
 * parsed as OfferWallInfo, so the coin wall and offer wall results share one type.
 */
package app.promo.reward;

import analytics.EventLogger;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;
import app.image.ImageLoaderUtils;

import org.json.JSONObject;

public final class CoinWallRequest implements Runnable {
  public final UserLoginGate rewardApi;
  public final CallBackListener successCallBack;
  public final CallBackErrorListener errorCallBack;

  public CoinWallRequest(UserLoginGate rewardApi, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
    this.rewardApi = rewardApi;
    this.successCallBack = callBackListener;
    this.errorCallBack = callBackErrorListener;
  }

  @Override
  public final void run() {
    NetRequestBase requestBase = rewardApi.helper;
    OfferWallInfoCallback successCallback = new OfferWallInfoCallback(rewardApi, successCallBack);
    EnterSdkErrorHandler errorCallback = new EnterSdkErrorHandler(rewardApi, errorCallBack);


    String apiUrl = ImageLoaderUtils.buildServiceUrl(requestBase.getBaseUrl(), "overseas_game_service", "/api/coin_wall");
    try {
      JSONObject params = new JSONObject();
      // The gaid is read from EventLogger's static field at run time. If it is null,
      // JSONObject.put removes the key rather than storing a null.
      params.put("gaid", EventLogger.gaid);
      NetRequest.NetRequestBuilder builder = requestBase.newRequestBuilder();
        builder.url = apiUrl;
        builder.params = params;
        builder.successListener = successCallback;
        builder.errorListener = errorCallback;
        // Method code 1, which is POST in Volley's numbering. Any exception from put, build or
        // execute is printed below, and no listener is told.
        builder.method = 1;
        builder.build().execute();
        
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
