/*
 * Volley error listener that converts each VolleyError with CommonResp.dealByVolleyError and
 * delivers the result to the CallBackErrorListener it holds.
 */
package app.promo.reward;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

/**
 * Passes an offer wall failure, as a CommonResp, to the caller's error listener.
 */
public final class OfferWallErrorCallback implements Response.ErrorListener {
  public final UserLoginGate rewardApi;
  public final CallBackErrorListener errorCallBack;

  public OfferWallErrorCallback(UserLoginGate rewardApi, CallBackErrorListener callBackErrorListener) {
    this.rewardApi = rewardApi;
    this.errorCallBack = callBackErrorListener;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
      CallBackErrorListener callBackErrorListener = errorCallBack;
    // The listener may be null. The error is then dropped and dealByVolleyError is not called.
    if (callBackErrorListener != null) {
      callBackErrorListener.onError(CommonResp.dealByVolleyError(error));
    }
  }
}
