package app.ad;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

import org.json.JSONObject;

import analytics.EventLogger;
import app.loading.LoadingView;

/**
 * Logs that the invite page could not be loaded, then hides loading (the failure side of
 * InvitePageSuccessCallback).
 */
public final class InvitePageFailCallback implements CallBackErrorListener {
    public final LoadingView currentActivity;

    public InvitePageFailCallback(LoadingView loadingView) {
        this.currentActivity = loadingView;
    }

    @Override
    public final void onError(CommonResp commonResp) {
        AnalyticsEvent eventName = AnalyticsEvent.StepGo_invite_pageshow_fail;
        EventLogger.logEvent(eventName.name(), new JSONObject());
        currentActivity.hideLoading();
    }
}
