/*
 * A network error listener that hides the activity's loading indicator when a request fails. The
 * error response itself is not read.
 */
package app.callback;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

public final class LoadingErrorCallback implements CallBackErrorListener {
    public final BaseActivity activity;

    public LoadingErrorCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onError(CommonResp commonResp) {
        activity.hideLoading();
    }
}
