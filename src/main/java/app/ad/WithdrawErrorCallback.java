/*
 * Error listener for a withdraw request that hides the loader, passes the error code to the
 * caller's success listener, and then shows one of three toasts chosen by that code.
 */
package app.ad;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;
import com.rm.game.support.net.common.CommonResp;

/**
 * Reports the error code to the caller and shows a toast matching it.
 */
public final class WithdrawErrorCallback implements CallBackErrorListener {
    public final BaseActivity activity;
    public final CallBackListener onFinish;

    public WithdrawErrorCallback(BaseActivity baseActivity, CallBackListener callBackListener) {
        this.activity = baseActivity;
        this.onFinish = callBackListener;
    }

    @Override
    public final void onError(CommonResp it) {
        this.activity.hideLoading();
        // The caller gets the code through onSuccess, not an error method, and gets it before the
        // toast appears.
        this.onFinish.onSuccess(it.getCode());
        // Codes 103, 105 and 106 share the daily-limit message and 104 has its own; any other
        // code, such as 500, gets the generic message.
        if (it.getCode() == 103 || it.getCode() == 105 || it.getCode() == 106) {
            this.activity.showToast("Daily withdrawal chance has used up,\nplease come back tomorrow ~");
        } else if (it.getCode() == 104) {
            this.activity.showToast("Number of withdrwals of the accout has reached the limit");
        } else {
            this.activity.showToast("Failed to withdraw. Please check.");
        }
    }
}
