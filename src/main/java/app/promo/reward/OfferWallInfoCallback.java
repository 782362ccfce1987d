/*
 * Volley success listener that parses the JSON response into an OfferWallInfo with rewardApi.gson
 * and forwards it via rewardApi.sendWithCallback. CoinWallRequest installs it for the coin wall
 * call.
 */
package app.promo.reward;

import com.android.volley.Response;

import com.rm.game.support.net.bean.OfferWallInfo;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class OfferWallInfoCallback implements Response.Listener {
  public final UserLoginGate rewardApi;
  public final CallBackListener successCallBack;

  public OfferWallInfoCallback(UserLoginGate rewardApi, CallBackListener callBackListener) {
    this.rewardApi = rewardApi;
    this.successCallBack = callBackListener;
  }

  @Override
  public final void onResponse(Object response) {
      // A response that is not a JSONObject fails the cast with ClassCastException.
      OfferWallInfo offerWallInfo =
        rewardApi.gson.fromJson(String.valueOf((JSONObject) response), OfferWallInfo.class);
      rewardApi.sendWithCallback(offerWallInfo, successCallBack);
  }
}
