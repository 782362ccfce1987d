/*
 * Error callback that dismisses the activity's loading indicator and then reports false to the
 * supplied result function, so the caller learns the request failed.
 */
package app.ad;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

import kotlin.jvm.functions.Function1;

public final class HideLoadingFailListener implements CallBackErrorListener {
    public final BaseActivity activity;
    public final Function1 onResult;

    public HideLoadingFailListener(BaseActivity activity, Function1 onResult) {
        this.activity = activity;
        this.onResult = onResult;
    }

    @Override
    public final void onError(CommonResp commonResp) {
        activity.hideLoading();
        onResult.invoke(Boolean.FALSE);
    }
}
