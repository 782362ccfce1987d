package app.promo.reward;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.StringHelper;
import com.rm.game.support.net.common.CallBackErrorListener;

/**
 * Failure listener for MoneyRainWithdrawRequest. It forwards the error and the caller's
 * errorCallBack to the gate's sendWithError, like the other handlers.
 */
public final class MoneyRainWithdrawError implements Response.ErrorListener {
    public final UserLoginGate rewardApi;
    public final CallBackErrorListener errorCallBack;

    public MoneyRainWithdrawError(UserLoginGate rewardApi, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        StringHelper.requestLoginGate(this.rewardApi, "this$0", error, "error", error, this.errorCallBack);
    }
}
