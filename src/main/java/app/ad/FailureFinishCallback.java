/*
 * Error listener that reports failure by calling the finish function with false and then hides the
 * activity's loading indicator; the error details are not passed to the finish function.
 */
package app.ad;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;
import kotlin.jvm.functions.Function1;

public final class FailureFinishCallback implements CallBackErrorListener {
    public final Function1 onFinish;
    public final BaseActivity activity;

    public FailureFinishCallback(Function1 onFinish, BaseActivity baseActivity) {
        this.onFinish = onFinish;
        this.activity = baseActivity;
    }

    @Override
    public final void onError(CommonResp it) {
        this.onFinish.invoke(false);
        this.activity.hideLoading();
    }
}
