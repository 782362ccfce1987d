/*
 * Volley success listener that reads the config member of a JSON response and parses it into a
 * ClientJsonConfig with rewardApi's Gson. It forwards the result via rewardApi.sendWithCallback.
 * Checked exceptions from the lookup escape unwrapped through sneakyThrow.
 */
package app.promo.reward;

import com.android.volley.Response;

import com.rm.game.support.net.bean.ClientJsonConfig;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class ClientJsonConfigCallback implements Response.Listener {
  public final UserLoginGate rewardApi;
  public final CallBackListener successCallBack;

  @Override
  public final void onResponse(Object response) {
    try {
      JSONObject json = (JSONObject) response;
      ClientJsonConfig clientJsonConfig =
          rewardApi.gson.fromJson(String.valueOf(json != null ? json.get("config") : null), ClientJsonConfig.class);
      rewardApi.sendWithCallback(clientJsonConfig, successCallBack);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public ClientJsonConfigCallback(UserLoginGate rewardApi, CallBackListener callBackListener) {
    this.rewardApi = rewardApi;
    this.successCallBack = callBackListener;
  }

  // Rethrows checked exceptions (e.g. JSONException) without wrapping them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
