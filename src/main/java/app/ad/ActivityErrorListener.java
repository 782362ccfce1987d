/*
 * Network error callback that only dismisses the held activity's loading indicator; it ignores the
 * failing response.
 */
package app.ad;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

public final class ActivityErrorListener implements CallBackErrorListener {
    public final BaseActivity activity;

    public ActivityErrorListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(CommonResp commonResp) {
        activity.hideLoading();
    }
}
