/*
 * Volley success listener that ignores the response content. It reports Boolean.TRUE to the
 * caller's listener through rewardApi.sendWithCallback.
 */
package app.promo.reward;

import com.android.volley.Response;

import com.rm.game.support.net.common.CallBackListener;

public final class BooleanCallback implements Response.Listener {
  public final UserLoginGate rewardApi;
  public final CallBackListener successCallBack;

  public BooleanCallback(UserLoginGate rewardApi, CallBackListener callBackListener) {
    this.rewardApi = rewardApi;
    this.successCallBack = callBackListener;
  }

  @Override
  public final void onResponse(Object response) {
      // Any response object, including null, yields TRUE.
      rewardApi.sendWithCallback(Boolean.TRUE, successCallBack);
  }
}
