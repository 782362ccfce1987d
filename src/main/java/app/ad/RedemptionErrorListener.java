/*
 * Error callback for a redemption request. It reports false to the caller, shows the redemption
 * error toast, and dismisses loading, which is the same outcome as the failure branch of
 * RedeemResultListener.
 */
package app.ad;

import com.rm.game.support.R;
import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

import kotlin.jvm.functions.Function1;

public final class RedemptionErrorListener implements CallBackErrorListener {
    public final Function1 onResult;
    public final BaseActivity activity;

    public RedemptionErrorListener(Function1 onResult, BaseActivity activity) {
        this.onResult = onResult;
        this.activity = activity;
    }

    @Override
    public final void onError(CommonResp commonResp) {
        BaseActivity currentActivity = this.activity;
        // The caller learns of the failure before any UI change is made.
        onResult.invoke(Boolean.FALSE);
        String errorText = currentActivity.getString(R.string.redemption_error);
        currentActivity.showToast(errorText);
        currentActivity.hideLoading();
    }
}
