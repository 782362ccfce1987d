/*
 * Success listener that expects an array of AccountInfo, forwards it unchanged to the wrapped
 * listener and then hides the activity's loading indicator.
 */
package app.ad;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.net.bean.AccountInfo;
import com.rm.game.support.net.common.CallBackListener;

public final class ForwardSuccessCallback implements CallBackListener {
    public final CallBackListener successCallBack;
    public final BaseActivity activity;

    public ForwardSuccessCallback(CallBackListener callBackListener, BaseActivity baseActivity) {
        this.successCallBack = callBackListener;
        this.activity = baseActivity;
    }

    @Override
    public final void onSuccess(Object it) {
        AccountInfo[] accounts = (AccountInfo[]) it;
        // The wrapped listener runs before hideLoading, so if it throws, the loader stays visible.
        this.successCallBack.onSuccess(accounts);
        this.activity.hideLoading();
    }
}
