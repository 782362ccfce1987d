/*
 * Success listener for the invite page request: it records the success analytics event with an
 * empty payload, starts InviteActivity with the returned InviteInfo under the "info" extra, and
 * hides the loading view last.
 */
package app.ad;

import android.app.Activity;
import android.content.Intent;

import analytics.EventLogger;
import app.loading.LoadingView;
import com.rm.game.support.invite.InviteActivity;
import com.rm.game.support.net.bean.InviteInfo;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

/**
 * Logs the loaded invite page and opens it.
 */
public final class InvitePageSuccessCallback implements CallBackListener {
    public final LoadingView currentActivity;

    public InvitePageSuccessCallback(LoadingView loadingView) {
        this.currentActivity = loadingView;
    }

    @Override
    public final void onSuccess(Object it) {
        LoadingView loadingView = this.currentActivity;
        InviteInfo inviteInfo = (InviteInfo) it;
        AnalyticsEvent eventName = AnalyticsEvent.StepGo_invite_pageshow_success;
        JSONObject values = new JSONObject();
        new StringBuilder().append(eventName).append(": ").append(values).toString();
        EventLogger.logEvent(eventName.name(), values);
        // The loading view doubles as the Activity used to build and start the Intent, so it must
        // be an Activity subclass or this cast fails.
        Activity activity = (Activity) loadingView;
        Intent intent = new Intent(activity, InviteActivity.class);
        intent.putExtra("info", inviteInfo);
        activity.startActivity(intent);
        loadingView.hideLoading();
    }
}
