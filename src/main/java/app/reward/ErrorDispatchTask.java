/*
 * Reports a stored Volley error when run: the error is converted with CommonResp.dealByVolleyError
 * and the result goes to errorCallBack's onError. With a null callback nothing happens and the
 * conversion is skipped too.
 */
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
        if (errorCallBack != null) {
            errorCallBack.onError(CommonResp.dealByVolleyError(error));
        }
    }
}
