/*
 * Volley success listener that parses the JSON response into a MoneyRainInfo via rewardApi's Gson.
 * It hands the result, with the caller's listener, to rewardApi.sendWithCallback.
 */
package app.promo.reward;

import com.android.volley.Response;

import com.rm.game.support.net.bean.MoneyRainInfo;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class MoneyRainInfoCallback implements Response.Listener {
  public final UserLoginGate rewardApi;
  public final CallBackListener successCallBack;

  public MoneyRainInfoCallback(UserLoginGate rewardApi, CallBackListener callBackListener) {
    this.rewardApi = rewardApi;
    this.successCallBack = callBackListener;
  }

  @Override
  public final void onResponse(Object response) {
      // The JSONObject is re-serialised to text before parsing. A null response becomes the text
      // null, and so a null MoneyRainInfo.
      MoneyRainInfo moneyRainInfo =
            rewardApi
                .gson
                .fromJson(String.valueOf((JSONObject) response), MoneyRainInfo.class);


      rewardApi.sendWithCallback(moneyRainInfo, successCallBack);
  }
}
