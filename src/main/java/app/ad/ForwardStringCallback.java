/*
 * Success listener that casts the result to a String, hands it to the wrapped listener and only
 * then hides the activity's loading indicator.
 */
package app.ad;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.net.common.CallBackListener;

public final class ForwardStringCallback implements CallBackListener {
    public final CallBackListener successCallBack;
    public final BaseActivity activity;

    public ForwardStringCallback(CallBackListener callBackListener, BaseActivity baseActivity) {
        this.successCallBack = callBackListener;
        this.activity = baseActivity;
    }

    @Override
    public final void onSuccess(Object it) {
        // A non-String result throws ClassCastException, so neither the wrapped listener nor
        // hideLoading runs.
        String result = (String) it;
        this.successCallBack.onSuccess(result);
        this.activity.hideLoading();
    }
}
