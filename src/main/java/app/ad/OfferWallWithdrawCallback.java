/*
 * Success listener that casts the result to OfferWallWithdrawInfo, passes it to the finish
 * function and then hides the activity's loading indicator.
 */
package app.ad;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.net.bean.OfferWallWithdrawInfo;
import com.rm.game.support.net.common.CallBackListener;
import kotlin.jvm.functions.Function1;

public final class OfferWallWithdrawCallback implements CallBackListener {
    public final Function1 onFinish;
    public final BaseActivity activity;

    public OfferWallWithdrawCallback(Function1 onFinish, BaseActivity baseActivity) {
        this.onFinish = onFinish;
        this.activity = baseActivity;
    }

    @Override
    public final void onSuccess(Object it) {
        OfferWallWithdrawInfo offerWallWithdrawInfo = (OfferWallWithdrawInfo) it;
        // The finish function runs before hideLoading, so an exception in it leaves the loader
        // showing.
        onFinish.invoke(offerWallWithdrawInfo);
        activity.hideLoading();
    }
}
