/*
 * Volley success listener that deserialises the JSON response into a MoneyRainWithdrawInfo with
 * rewardApi.gson. It passes the result on through rewardApi.sendWithCallback with the caller's
 * listener.
 */
package app.promo.reward;

import com.android.volley.Response;

import com.rm.game.support.net.bean.MoneyRainWithdrawInfo;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class MoneyRainWithdrawCallback implements Response.Listener {
  public final UserLoginGate rewardApi;
  public final CallBackListener successCallBack;

  public MoneyRainWithdrawCallback(UserLoginGate rewardApi, CallBackListener callBackListener) {
    this.rewardApi = rewardApi;
    this.successCallBack = callBackListener;
  }

  @Override
  public final void onResponse(Object response) {
      // The cast assumes a JSONObject response. Any other type throws ClassCastException before
      // sendWithCallback runs.
      MoneyRainWithdrawInfo moneyRainWithdrawInfo =
        rewardApi.gson.fromJson(
            String.valueOf((JSONObject) response), MoneyRainWithdrawInfo.class);

      rewardApi.sendWithCallback(moneyRainWithdrawInfo, successCallBack);
  }
}
