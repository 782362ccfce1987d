/*
 * Runnable that passes a stored result to a success callback; JsonResponseListener posts it with
 * the response text, and a null callback makes run do nothing.
 */
package app.context;

import com.rm.game.support.net.common.CallBackListener;

public final class SuccessCallbackTask implements Runnable {
    public final Object result;
    public final CallBackListener successCallBack;

    public SuccessCallbackTask(CallBackListener successCallBack, Object result) {
        this.successCallBack = successCallBack;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (successCallBack != null) {
            successCallBack.onSuccess(result);
        }
    }
}
