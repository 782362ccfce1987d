/*
 * Error listener that calls the finish function with null, so the caller gets no result object,
 * and then hides the activity's loading indicator.
 */
package app.ad;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;
import kotlin.jvm.functions.Function1;

public final class FinishOnErrorCallback implements CallBackErrorListener {
    public final Function1 onFinish;
    public final BaseActivity activity;

    public FinishOnErrorCallback(Function1 onFinish, BaseActivity baseActivity) {
        this.onFinish = onFinish;
        this.activity = baseActivity;
    }

    @Override
    public final void onError(CommonResp it) {
        // Null rather than false, so the receiving function must accept a null argument.
        this.onFinish.invoke(null);
        this.activity.hideLoading();
    }
}
