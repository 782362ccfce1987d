/*
 * Volley success listener that parses the JSON response into an AdRebateInfo with rewardApi's
 * Gson. It passes the result, together with the caller's listener, to rewardApi.sendWithCallback.
 */
package app.promo.reward;

import com.android.volley.Response;

import com.rm.game.support.net.bean.AdRebateInfo;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class AdRebateInfoCallback implements Response.Listener {
  public final UserLoginGate rewardApi;
  public final CallBackListener successCallBack;

  public AdRebateInfoCallback(UserLoginGate rewardApi, CallBackListener callBackListener) {
    this.rewardApi = rewardApi;
    this.successCallBack = callBackListener;
  }

  @Override
  public final void onResponse(Object response) {
     // The cast throws ClassCastException for a response that is not a JSONObject. A null response
     // becomes the text null.
     AdRebateInfo adRebateInfo =
        rewardApi.gson.fromJson(String.valueOf((JSONObject) response), AdRebateInfo.class);

      rewardApi.sendWithCallback(adRebateInfo, successCallBack);
  }
}
