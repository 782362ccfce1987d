/*
 * Handles a failure to load the invite page. It logs the page-show-fail analytics event with an
 * empty JSON payload, then hides the loading indicator of the dialog's current activity.
 */
package d.q.a.b.invite;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.invite.CoinInviteDialog;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

import analytics.EventLogger;
import app.ad.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class InvitePageShowFailCallback implements CallBackErrorListener {
    public final CoinInviteDialog dialog;

    public InvitePageShowFailCallback(CoinInviteDialog coinInviteDialog) {
        this.dialog = coinInviteDialog;
    }

    @Override // com.rm.game.support.net.common.CallBackErrorListener
    public final void onError(CommonResp commonResp) {
        AnalyticsEvent eventName = AnalyticsEvent.StepGo_invite_pageshow_fail;
        JSONObject jSONObject = new JSONObject();
        // Both values are created just above, so these null checks cannot fail here.
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(jSONObject, "values");
        String name = eventName.name();
        String message = eventName + ": " + jSONObject;
        // The logged event name is the enum constant's name(), so renaming the constant changes
        // the event name recorded by analytics.
        EventLogger.logEvent(name, jSONObject);
        BaseActivity baseActivity = this.dialog.currentActivity;
        if (baseActivity != null) {
            baseActivity.hideLoading();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("currentActivity");
            throw null;
        }
    }
}
