/*
 * Volley success listener that turns the JSON response into an AdRebateSign via rewardApi.gson. It
 * forwards the result with the caller's listener to rewardApi.sendWithCallback.
 */
package app.promo.reward;

import com.android.volley.Response;

import com.rm.game.support.net.bean.AdRebateSign;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class AdRebateSignCallback implements Response.Listener {
  public final UserLoginGate rewardApi;
  public final CallBackListener successCallBack;

  public AdRebateSignCallback(UserLoginGate rewardApi, CallBackListener callBackListener) {
    this.rewardApi = rewardApi;
    this.successCallBack = callBackListener;
  }

  @Override
  public final void onResponse(Object response) {
      JSONObject json = (JSONObject) response;


     // String.valueOf re-serialises the whole JSONObject to text, so Gson maps its top-level
     // fields onto AdRebateSign.
     AdRebateSign adRebateSign =
        rewardApi.gson.fromJson(String.valueOf(json), AdRebateSign.class);

    rewardApi.sendWithCallback(adRebateSign, successCallBack);

  }


}
