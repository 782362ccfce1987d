package app.promo.reward;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.StringHelper;
import com.rm.game.support.net.common.CallBackErrorListener;

/**
 * Error listener that forwards the failure and the caller's errorCallBack to
 * the gate's sendWithError. It is identical to the other handlers in this package.
 */
public final class WithdrawStartErrorHandler implements Response.ErrorListener {
    public final UserLoginGate rewardApi;
    public final CallBackErrorListener errorCallBack;

    public WithdrawStartErrorHandler(UserLoginGate rewardApi, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        StringHelper.requestLoginGate(this.rewardApi, "this$0", error, "error", error, this.errorCallBack);
    }
}
