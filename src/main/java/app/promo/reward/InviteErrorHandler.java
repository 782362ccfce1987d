package app.promo.reward;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.StringHelper;
import com.rm.game.support.net.common.CallBackErrorListener;

/**
 * Error listener with the same forwarding as the other handlers: the failure, rewardApi and
 * errorCallBack go to the gate's sendWithError.
 */
public final class InviteErrorHandler implements Response.ErrorListener {
    public final UserLoginGate rewardApi;
    public final CallBackErrorListener errorCallBack;

    public InviteErrorHandler(UserLoginGate rewardApi, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        StringHelper.requestLoginGate(this.rewardApi, "this$0", error, "error", error, this.errorCallBack);
    }
}
