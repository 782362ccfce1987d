/*
 * Runnable that converts a stored VolleyError with CommonResp.dealByVolleyError and hands the
 * result to an error callback; VolleyErrorForwarder posts it.
 */
package app.context;

import com.android.volley.VolleyError;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;


public final class ErrorCallbackTask implements Runnable {
    public final CallBackErrorListener wrappedCallBack;
    public final VolleyError error;

    public ErrorCallbackTask(CallBackErrorListener callBackErrorListener, VolleyError error) {
        this.wrappedCallBack = callBackErrorListener;
        this.error = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // With a null callback run does nothing and the error is dropped.
        if (wrappedCallBack != null) {
            wrappedCallBack.onError(CommonResp.dealByVolleyError(error));
        }
    }
}
