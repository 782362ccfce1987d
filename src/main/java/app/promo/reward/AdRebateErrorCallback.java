/*
 * Volley error listener for an ad rebate request. It converts the VolleyError through
 * CommonResp.dealByVolleyError and hands the result to the CallBackErrorListener it was built
 * with.
 */
package app.promo.reward;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

/**
 * Forwards an ad rebate failure, as a CommonResp, to the caller's error listener.
 */
public final class AdRebateErrorCallback implements Response.ErrorListener {
  public final UserLoginGate rewardApi;
  public final CallBackErrorListener errorCallBack;

  public AdRebateErrorCallback(UserLoginGate rewardApi, CallBackErrorListener callBackErrorListener) {
    this.rewardApi = rewardApi;
    this.errorCallBack = callBackErrorListener;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    CallBackErrorListener callBackErrorListener = errorCallBack;
    // A null listener is allowed. The failure is then dropped without being converted or reported.
    if (callBackErrorListener != null) {
      callBackErrorListener.onError(CommonResp.dealByVolleyError(error));
    }
  }
}
