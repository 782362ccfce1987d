/*
 * Runnable that converts a stored VolleyError with CommonResp.dealByVolleyError and passes the
 * result to an error callback, the same steps as ErrorCallbackTask.
 */
package app.promo.reward;

import com.android.volley.VolleyError;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;


public final class VolleyErrorTask implements Runnable {
    public final CallBackErrorListener wrappedCallBack;
    public final VolleyError error;

    public VolleyErrorTask(CallBackErrorListener callBackErrorListener, VolleyError error) {
        this.wrappedCallBack = callBackErrorListener;
        this.error = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CallBackErrorListener callBackErrorListener = this.wrappedCallBack;
        // A null callback skips the conversion entirely, so dealByVolleyError is called only when
        // someone will receive its result.
        if (callBackErrorListener != null) {
            callBackErrorListener.onError(CommonResp.dealByVolleyError(error));
        }
    }
}
