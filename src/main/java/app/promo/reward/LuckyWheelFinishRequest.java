/*
 * Runnable that posts the lucky wheel finish call. run() couples LuckyWheelRewardResponder and
 * MoneyRainErrorCallback to the caller's listeners, builds the /api/ad_rebate/finished URL on
 * rewardApi.helper's base URL, and executes the request with gameCode new_lucky_wheel.
 * AdRebateFinishRequest uses the same path and differs only in the body and the method code.
 */
package app.promo.reward;

import app.net.request.NetRequest;
import app.net.request.NetRequestBase;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;
import app.image.ImageLoaderUtils;

import org.json.JSONObject;

public final class LuckyWheelFinishRequest implements Runnable {
  public final UserLoginGate rewardApi;
  public final CallBackListener successCallBack;
  public final CallBackErrorListener errorCallBack;

  public LuckyWheelFinishRequest(UserLoginGate rewardApi, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
    this.rewardApi = rewardApi;
    this.successCallBack = callBackListener;
    this.errorCallBack = callBackErrorListener;
  }

  @Override
  public final void run() {
    NetRequestBase requestBase = rewardApi.helper;
    LuckyWheelRewardResponder successCallback = new LuckyWheelRewardResponder(rewardApi, successCallBack);


    MoneyRainErrorCallback moneyRainErrorCallback = new MoneyRainErrorCallback(rewardApi, errorCallBack);


    String apiUrl =
        ImageLoaderUtils.buildServiceUrl(requestBase.getBaseUrl(), "overseas_game_service", "/api/ad_rebate/finished");
    try {
        JSONObject jSONObject = new JSONObject();
        String GAME_CODE = "new_lucky_wheel";
        // gameCode is the only field in the body. JSONObject.put can throw JSONException, which
        // the catch below prints.
        jSONObject.put("gameCode", GAME_CODE);

      NetRequest.NetRequestBuilder builder = requestBase.newRequestBuilder();

        builder.url = apiUrl;



                builder.params = jSONObject;
      builder.successListener = successCallback;
      builder.errorListener = moneyRainErrorCallback;
      // Method code 1, which is POST in Volley's numbering, where AdRebateFinishRequest uses 0.
      builder.method = 1;
      builder.build().execute();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
