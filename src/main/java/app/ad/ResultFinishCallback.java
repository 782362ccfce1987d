/*
 * Success listener that turns a nullable integer result code into a Boolean for the finish
 * function.
 */
package app.ad;

import com.rm.game.support.net.common.CallBackListener;
import kotlin.jvm.functions.Function1;

/**
 * Finishes with true only when the result code is 0.
 */
public final class ResultFinishCallback implements CallBackListener {
    public final Function1 finish;

    public ResultFinishCallback(Function1 finish) {
        this.finish = finish;
    }

    @Override
    public final void onSuccess(Object it) {
        // A null code or any nonzero code, for example 104, yields false; only 0 yields true.
        Integer code = (Integer) it;
        boolean success = false;
        if (code != null) {
            if (code.intValue() == 0) {
                success = true;
            }
        }
        finish.invoke(Boolean.valueOf(success));
    }
}
