/*
 * Success callback that casts the response to String, forwards it to a wrapped success listener,
 * and only then dismisses the activity's loading indicator.
 */
package app.ad;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.net.common.CallBackListener;

public final class StringSuccessListener implements CallBackListener {
    public final CallBackListener successCallBack;
    public final BaseActivity activity;

    public StringSuccessListener(CallBackListener successCallBack, BaseActivity activity) {
        this.successCallBack = successCallBack;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Any response that is not a String fails here with ClassCastException.
        String result = (String) obj;
        successCallBack.onSuccess(result);
        activity.hideLoading();
    }
}
