package app.promo.reward;

import app.core.event.EventLogger;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;
import common.net.util.UrlHelper;

import org.json.JSONObject;

/**
 * Fetches the coin wall. Replies become OfferWallInfo through OfferWallInfoCallback, and failures
 * go to EnterSdkErrorHandler.
 */
public final class CoinWallRequest implements Runnable {
  public final RewardApi rewardApi;
  public final CallBackListener successCallBack;
  public final CallBackErrorListener errorCallBack;

  public CoinWallRequest(RewardApi rewardApi, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
    this.rewardApi = rewardApi;
    this.successCallBack = callBackListener;
    this.errorCallBack = callBackErrorListener;
  }

  @Override
  public final void run() {
      RewardApi rewardApi = this.rewardApi;
      CallBackListener successCallBack = this.successCallBack;

      CallBackErrorListener errorCallBack = this.errorCallBack;

    NetRequestBase requestBase = rewardApi.helper;
    OfferWallInfoCallback successCallback = new OfferWallInfoCallback(rewardApi, successCallBack);
    EnterSdkErrorHandler errorCallback = new EnterSdkErrorHandler(rewardApi, errorCallBack);


    // This is outside the try, so a failure while building the URL escapes run().
    String apiUrl = UrlHelper.buildApiUrl(requestBase.getApiManager(), "overseas_game_service", "/api/coin_wall");
    try {
      JSONObject params = new JSONObject();
      // The gaid is read when run() executes, not at construction. If it is null, org.json leaves
      // the key out.
      params.put("gaid", EventLogger.gaid);
      NetRequest.NetRequestBuilder builder = requestBase.newRequestBuilder();
        builder.url = apiUrl;
        builder.params = params;
        builder.successListener = successCallback;
        builder.errorListener = errorCallback;
        builder.method = 1;
        builder.build().execute();
        
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
