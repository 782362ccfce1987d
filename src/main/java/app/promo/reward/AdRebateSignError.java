package app.promo.reward;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.StringHelper;
import com.rm.game.support.net.common.CallBackErrorListener;

/**
 * Failure listener for AdRebateSignTask. It does the same forwarding to
 * the gate's sendWithError as the other error handlers here.
 */
public final class AdRebateSignError implements Response.ErrorListener {
    public final UserLoginGate rewardApi;
    public final CallBackErrorListener errorCallBack;

    public AdRebateSignError(UserLoginGate rewardApi, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        StringHelper.requestLoginGate(this.rewardApi, "this$0", error, "error", error, this.errorCallBack);
    }
}
