/*
 * Volley error listener that runs each VolleyError through CommonResp.dealByVolleyError and passes
 * the result to the stored CallBackErrorListener.
 */
package app.promo.reward;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

/**
 * Forwards money rain failures as a CommonResp. LuckyWheelFinishRequest uses it for its failures as
 * well.
 */
public final class MoneyRainErrorCallback implements Response.ErrorListener {
  public final UserLoginGate rewardApi;
  public final CallBackErrorListener errorCallBack;

  public MoneyRainErrorCallback(UserLoginGate rewardApi, CallBackErrorListener callBackErrorListener) {
    this.rewardApi = rewardApi;
    this.errorCallBack = callBackErrorListener;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
      CallBackErrorListener callBackErrorListener = errorCallBack;
      // With no listener the error is dropped and the conversion is skipped as well. The field is
      // read once into a local before the check.
      if (callBackErrorListener != null) {
      callBackErrorListener.onError(CommonResp.dealByVolleyError(error));
    }
  }
}
