/*
 * Error listener that hides the activity's loading indicator first and then passes the same error
 * response on to an optional second listener.
 */
package app.ad;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

public final class ForwardErrorCallback implements CallBackErrorListener {
    public final BaseActivity activity;
    public final CallBackErrorListener errorCallback;

    public ForwardErrorCallback(BaseActivity baseActivity, CallBackErrorListener callBackErrorListener) {
        this.activity = baseActivity;
        this.errorCallback = callBackErrorListener;
    }

    @Override
    public final void onError(CommonResp it) {
        this.activity.hideLoading();
        // The inner listener may be null; in that case the error is absorbed once the loader is
        // hidden.
        if (this.errorCallback != null) {
            this.errorCallback.onError(it);
        }
    }
}
