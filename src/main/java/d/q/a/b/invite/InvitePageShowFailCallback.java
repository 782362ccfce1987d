package d.q.a.b.invite;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.invite.CoinInviteDialog;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

import sdk.analytics.tracker.api.event.EventLogger;
import app.ad.AnalyticsEvent;

import e.r.c.j_2;

import org.json.JSONObject;

/**
 * Error handler for the first invite page load. It logs the failure event with an empty value
 * object and hides loading, leaving the dialog's data unchanged.
 */
public final class InvitePageShowFailCallback implements CallBackErrorListener {
    public final CoinInviteDialog dialog;

    public InvitePageShowFailCallback(CoinInviteDialog coinInviteDialog) {
        this.dialog = coinInviteDialog;
    }

    @Override // com.rm.game.support.net.common.CallBackErrorListener
    public final void onError(CommonResp commonResp) {
        CoinInviteDialog coinInviteDialog = this.dialog;
        j_2.d(coinInviteDialog, "this$0");
        AnalyticsEvent eventName = AnalyticsEvent.StepGo_invite_pageshow_fail;
        JSONObject jSONObject = new JSONObject();
        j_2.d(eventName, "eventName");
        j_2.d(jSONObject, "values");
        String name = eventName.name();
        String str = eventName + ": " + jSONObject;
        // The event is sent under the enum constant's name, so renaming the constant changes the
        // logged event name.
        EventLogger.logEvent(name, jSONObject);
        BaseActivity baseActivity = coinInviteDialog.currentActivity;
        if (baseActivity != null) {
            baseActivity.hideLoading();
        } else {
            j_2.i("currentActivity");
            throw null;
        }
    }
}
