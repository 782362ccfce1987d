/*
 * Volley error listener that delegates every error to StringHelper.requestLoginGate, passing the
 * UserLoginGate, the literals "this$0" and "error", the VolleyError twice and the wrapped
 * callback, the same arguments as ErrorForwardC.
 */
package app.promo.reward;


import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.StringHelper;
import com.rm.game.support.net.common.CallBackErrorListener;


public final class ErrorForwardD implements Response.ErrorListener {
    public final UserLoginGate rewardApi;
    public final CallBackErrorListener wrappedCallBack;

    public ErrorForwardD(UserLoginGate rewardApi, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.wrappedCallBack = callBackErrorListener;
    }

    @Override // d.c.b.q.a_2
    public final void onErrorResponse(VolleyError error) {
        // Compiler-outlined helper; receives the error together with the error callback
        StringHelper.requestLoginGate(rewardApi, "this$0", error, "error", error, wrappedCallBack);
    }
}
