/*
 * Delivers a stored result to a success callback when run, passing the result on unchanged and
 * doing nothing if the callback is null.
 */
package app.reward;

import com.rm.game.support.net.common.CallBackListener;

public final class CallbackDispatchTask implements Runnable {
    public final CallBackListener successCallBack;

    public final Object result;

    public CallbackDispatchTask(CallBackListener callBackListener, Object result) {
        this.successCallBack = callBackListener;
        this.result = result;
    }

    @Override
    public final void run() {
        if (successCallBack != null) {
            successCallBack.onSuccess(result);
        }
    }
}
