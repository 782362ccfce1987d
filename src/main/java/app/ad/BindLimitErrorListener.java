/*
 * Error callback that shows the bind-limit toast when the response code is 101. It dismisses
 * loading on every error, then forwards the same response to an optional next error listener, so
 * it can wrap another handler.
 */
package app.ad;

import com.rm.game.support.R;
import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

public final class BindLimitErrorListener implements CallBackErrorListener {
    public final BaseActivity activity;
    public final CallBackErrorListener next;

    public BindLimitErrorListener(BaseActivity activity, CallBackErrorListener next) {
        this.activity = activity;
        this.next = next;
    }

    @Override
    public final void onError(CommonResp commonResp) {
        BaseActivity currentActivity = this.activity;
        CallBackErrorListener nextListener = this.next;
        if (commonResp.getCode() == 101) {
            String tips = currentActivity.getString(R.string.bind_limit_tips);
            currentActivity.showToast(tips);
        }
        currentActivity.hideLoading();
        // A null next listener ends the chain here.
        if (nextListener != null) {
            nextListener.onError(commonResp);
        }
    }
}
