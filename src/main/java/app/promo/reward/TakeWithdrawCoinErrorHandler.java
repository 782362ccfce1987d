package app.promo.reward;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.StringHelper;
import com.rm.game.support.net.common.CallBackErrorListener;

/**
 * Error listener that forwards the failure, rewardApi and the caller's errorCallBack to
 * the gate's sendWithError, which posts it to the main thread as a CommonResp.
 */
public final class TakeWithdrawCoinErrorHandler implements Response.ErrorListener {
    public final UserLoginGate rewardApi;
    public final CallBackErrorListener errorCallBack;

    public TakeWithdrawCoinErrorHandler(UserLoginGate rewardApi, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        StringHelper.requestLoginGate(this.rewardApi, "this$0", error, "error", error, this.errorCallBack);
    }
}
