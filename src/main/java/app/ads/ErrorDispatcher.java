/*
 * Runnable that delivers one error to a caller's listener. When run, it converts the stored
 * VolleyError through CommonResp.dealByVolleyError and passes the result to onError; with a null
 * listener it does nothing.
 */
package app.ads;

import com.android.volley.VolleyError;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

public final  class ErrorDispatcher implements Runnable{

    public final CallBackErrorListener errorListener;

    public final VolleyError error;

    public ErrorDispatcher(CallBackErrorListener errorListener, VolleyError error) {
        this.errorListener = errorListener;
        this.error = error;
    }

    @Override
    public final void run() {
        if (errorListener != null) {
            errorListener.onError(CommonResp.dealByVolleyError(error));
        }
    }
}
