/*
 * Error listener for the invite page request: on any failure it records one analytics event with
 * an empty JSON payload, then hides the loading view passed to the constructor.
 */
package app.ad;

import analytics.EventLogger;
import app.loading.LoadingView;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

import org.json.JSONObject;

/**
 * Logs the failed invite page load and hides the loading indicator.
 */
public final class AdRebateCoinInfoResponder implements CallBackErrorListener {
    public final LoadingView currentActivity;

    public AdRebateCoinInfoResponder(LoadingView loadingView) {
        this.currentActivity = loadingView;
    }

    @Override
    public final void onError(CommonResp it) {
        AnalyticsEvent eventName = AnalyticsEvent.StepGo_invite_pageshow_fail;
        JSONObject values = new JSONObject();
        new StringBuilder().append(eventName).append(": ").append(values).toString();
        // The event is logged under the enum constant's name, so renaming the constant changes the
        // reported event name.
        EventLogger.logEvent(eventName.name(), values);
        currentActivity.hideLoading();
    }
}
