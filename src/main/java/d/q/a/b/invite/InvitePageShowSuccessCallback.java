/*
 * Handles a successful load of the invite page. It logs the page-show-success event, records when
 * the data was synced, replaces the dialog's invite info with the response, rebuilds the dialog
 * from it through initData, and then hides the loading indicator.
 */
package d.q.a.b.invite;

import android.os.SystemClock;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.invite.CoinInviteDialog;
import com.rm.game.support.net.bean.CoinInviteInfo;
import com.rm.game.support.net.common.CallBackListener;

import analytics.EventLogger;
import app.ad.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class InvitePageShowSuccessCallback implements CallBackListener {
    public final CoinInviteDialog dialog;

    public InvitePageShowSuccessCallback(CoinInviteDialog coinInviteDialog) {
        this.dialog = coinInviteDialog;
    }

    @Override // com.rm.game.support.net.common.CallBackListener
    public final void onSuccess(Object obj) {
        CoinInviteDialog coinInviteDialog = this.dialog;
        CoinInviteInfo coinInviteInfo = (CoinInviteInfo) obj;
        AnalyticsEvent eventName = AnalyticsEvent.StepGo_invite_pageshow_success;
        JSONObject jSONObject = new JSONObject();
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(jSONObject, "values");
        String name = eventName.name();
        String message = eventName + ": " + jSONObject;
        EventLogger.logEvent(name, jSONObject);
        // elapsedRealtime counts milliseconds since boot and keeps running during sleep, so this
        // sync timestamp is not affected by wall-clock changes.
        coinInviteDialog.lastSyncTime = SystemClock.elapsedRealtime();
        Intrinsics.checkNotNullExpressionValue(coinInviteInfo, "it");
        // The rebate paging callback appends to the existing info, but this replaces the whole
        // object. Any rebate pages appended earlier are dropped before initData runs.
        coinInviteDialog.coinInviteInfo = coinInviteInfo;
        coinInviteDialog.initData();
        BaseActivity baseActivity = coinInviteDialog.currentActivity;
        if (baseActivity != null) {
            baseActivity.hideLoading();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("currentActivity");
            throw null;
        }
    }
}
