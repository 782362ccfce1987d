/*
 * Network error listener that only hides the loading indicator of the activity it was built with
 * and ignores the error response itself.
 */
package app.ad;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

public final class ActivityDismissErrorCallback implements CallBackErrorListener {
    public final BaseActivity activity;

    public ActivityDismissErrorCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onError(CommonResp it) {
        this.activity.hideLoading();
    }
}
