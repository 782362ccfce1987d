/*
 * Success callback for an ad rebate request. It casts the response to AdRebateInfo, passes it to
 * the supplied function, and then dismisses the activity's loading indicator.
 */
package app.ad;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.net.bean.AdRebateInfo;
import com.rm.game.support.net.common.CallBackListener;

import kotlin.jvm.functions.Function1;

public final class AdRebateFinishListener implements CallBackListener {
    public final Function1 onFinish;
    public final BaseActivity activity;

    public AdRebateFinishListener(Function1 onFinish, BaseActivity activity) {
        this.onFinish = onFinish;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast throws ClassCastException if the request delivers any other type.
        AdRebateInfo info = (AdRebateInfo) obj;
        onFinish.invoke(info);
        activity.hideLoading();
    }
}
