/*
 * Volley success listener that deserialises the JSON response into a CoinInfo with rewardApi.gson.
 * It hands the result to rewardApi.sendWithCallback along with the caller's listener.
 */
package app.promo.reward;

import com.android.volley.Response;

import com.rm.game.support.net.bean.CoinInfo;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class CoinInfoCallback implements Response.Listener {
  public final UserLoginGate rewardApi;
  public final CallBackListener successCallBack;

  public CoinInfoCallback(UserLoginGate rewardApi, CallBackListener callBackListener) {
    this.rewardApi = rewardApi;
    this.successCallBack = callBackListener;
  }

  @Override
  public final void onResponse(Object response) {
      // A response that is not a JSONObject fails the cast with ClassCastException.
      CoinInfo coinInfo =
        rewardApi.gson.fromJson(String.valueOf((JSONObject) response), CoinInfo.class);

      rewardApi.sendWithCallback(coinInfo, successCallBack);
  }
}
