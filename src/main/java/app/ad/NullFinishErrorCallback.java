/*
 * Error listener that signals the caller by passing null to the finish function, then hides the
 * activity's loading indicator; the error response is ignored.
 */
package app.ad;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;
import kotlin.jvm.functions.Function1;

public final class NullFinishErrorCallback implements CallBackErrorListener {
    public final Function1 onFinish;
    public final BaseActivity activity;

    public NullFinishErrorCallback(Function1 onFinish, BaseActivity baseActivity) {
        this.onFinish = onFinish;
        this.activity = baseActivity;
    }

    @Override
    public final void onError(CommonResp it) {
        this.onFinish.invoke(null);
        this.activity.hideLoading();
    }
}
