/*
 * Runnable that delivers one stored value to a caller's listener through onSuccess when run. A
 * null listener makes the run a no-op, while a null value is still passed on.
 */
package app.ads;

import com.rm.game.support.net.common.CallBackListener;

public final  class SuccessDispatcher implements Runnable{

    public final CallBackListener successListener;

    public final Object value;

    public SuccessDispatcher(CallBackListener successListener, Object value) {
        this.successListener = successListener;
        this.value = value;
    }

    @Override
    public final void run() {
        CallBackListener callBackListener = successListener;
        if (callBackListener != null) {
            callBackListener.onSuccess(value);
        }
    }
}
