/*
 * Success callback for a withdrawal. It dismisses loading, shows a fixed confirmation toast, then
 * notifies the wrapped listener with the value 0 rather than the response, which it ignores.
 */
package app.ad;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.net.common.CallBackListener;

public final class WithdrawSuccessListener implements CallBackListener {
    public final BaseActivity activity;
    public final CallBackListener onFinish;

    public WithdrawSuccessListener(BaseActivity activity, CallBackListener onFinish) {
        this.activity = activity;
        this.onFinish = onFinish;
    }

    @Override
    public final void onSuccess(Object obj) {
        BaseActivity currentActivity = this.activity;
        currentActivity.hideLoading();
        currentActivity.showToast("Withdraw successfully. Please wait for payment.");
        onFinish.onSuccess(0);
    }
}
