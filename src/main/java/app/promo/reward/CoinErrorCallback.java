/*
 * Volley error listener for coin requests. It converts each VolleyError with
 * CommonResp.dealByVolleyError and delivers the result to the stored CallBackErrorListener.
 */
package app.promo.reward;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

/**
 * Passes a coin failure, as a CommonResp, to the caller's error listener.
 */
public final class CoinErrorCallback implements Response.ErrorListener {
  public final UserLoginGate rewardApi;
  public final CallBackErrorListener errorCallBack;

  public CoinErrorCallback(UserLoginGate rewardApi, CallBackErrorListener callBackErrorListener) {
    this.rewardApi = rewardApi;
    this.errorCallBack = callBackErrorListener;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    // Copied to a local before the null check. When no listener was given, the error is dropped
    // unconverted.
    CallBackErrorListener callBackErrorListener = errorCallBack;
      if (callBackErrorListener != null) {
      callBackErrorListener.onError(CommonResp.dealByVolleyError(error));
    }
  }
}
