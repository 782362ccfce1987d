package app.reward;

import com.android.volley.VolleyError;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

public final class ErrorDispatchTask implements Runnable {
    public final CallBackErrorListener errorCallBack;

    public final VolleyError error;

    public ErrorDispatchTask(CallBackErrorListener callBackErrorListener, VolleyError error) {
        this.errorCallBack = callBackErrorListener;
        this.error = error;
    }

    @Override
    public final void run() {
        CallBackErrorListener callBackErrorListener = this.errorCallBack;
        VolleyError volleyError = this.error;
        // With no listener the error is dropped and dealByVolleyError is never called; otherwise
        // the listener receives the converted CommonResp.
        if (callBackErrorListener != null) {
            callBackErrorListener.onError(CommonResp.dealByVolleyError(volleyError));
        }
    }
}
