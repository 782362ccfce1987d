package app.promo.reward;


import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.rm.game.support.net.common.CallBackErrorListener;


/**
 * Keeps the RewardApi and the wrapped error callback together, so that both reach O0 along with
 * the error.
 */
public final class ErrorForwardD implements Response.ErrorListener {
    public final UserLoginGate rewardApi;
    public final CallBackErrorListener wrappedCallBack;

    public ErrorForwardD(UserLoginGate rewardApi, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.wrappedCallBack = callBackErrorListener;
    }

    /**
     * Hands the error to the gate, which converts it on the main thread.
     */
    @Override // d.c.b.q.a_2
    public final void onErrorResponse(VolleyError error) {
        // The gate posts the error to the error callback as a CommonResp.
        rewardApi.sendWithError(error, wrappedCallBack);
    }
}
