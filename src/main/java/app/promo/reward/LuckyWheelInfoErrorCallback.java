/*
 * Volley error listener that WheelInfoRequest installs. Each VolleyError is converted by
 * CommonResp.dealByVolleyError and passed to the CallBackErrorListener given at construction.
 */
package app.promo.reward;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

/**
 * Forwards a wheel info failure, as a CommonResp, to the caller's error listener.
 */
public final class LuckyWheelInfoErrorCallback implements Response.ErrorListener {
  public final UserLoginGate rewardApi;
  public final CallBackErrorListener errorCallBack;

  public LuckyWheelInfoErrorCallback(UserLoginGate rewardApi, CallBackErrorListener callBackErrorListener) {
    this.rewardApi = rewardApi;
    this.errorCallBack = callBackErrorListener;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    CallBackErrorListener callBackErrorListener = errorCallBack;
    // A null listener is accepted. The failure is then ignored without being converted.
    if (callBackErrorListener != null) {
      callBackErrorListener.onError(CommonResp.dealByVolleyError(error));
    }
  }
}
