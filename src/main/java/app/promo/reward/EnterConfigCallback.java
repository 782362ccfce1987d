/*
 * Volley success listener that converts the JSON response into an EnterConfig using rewardApi's
 * Gson. It passes the result, with the caller's listener, to rewardApi.sendWithCallback.
 */
package app.promo.reward;

import com.android.volley.Response;

import com.rm.game.support.net.bean.EnterConfig;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class EnterConfigCallback implements Response.Listener {
  public final UserLoginGate rewardApi;
  public final CallBackListener successCallBack;

  public EnterConfigCallback(UserLoginGate rewardApi, CallBackListener callBackListener) {
    this.rewardApi = rewardApi;
    this.successCallBack = callBackListener;
  }

  @Override
  public final void onResponse(Object response) {
      // A null response is serialised as the text null, which Gson maps to a null EnterConfig.
      EnterConfig enterConfig =
        rewardApi.gson.fromJson(String.valueOf((JSONObject) response), EnterConfig.class);

      rewardApi.sendWithCallback(enterConfig, successCallBack);
  }
}
