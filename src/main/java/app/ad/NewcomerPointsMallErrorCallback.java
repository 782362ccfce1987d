/*
 * Error listener for the points mall request that logs a failure event only for one origin and
 * hides the loading view afterwards in every case.
 */
package app.ad;

import analytics.EventLogger;
import app.loading.LoadingView;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

import org.json.JSONObject;

/**
 * Logs a failed points mall load when opened from the newcomer flow, then hides the loading indicator.
 */
public final class NewcomerPointsMallErrorCallback implements CallBackErrorListener {
    public final LoadingView currentActivity;
    public final String from;

    public NewcomerPointsMallErrorCallback(String from, LoadingView loadingView) {
        this.from = from;
        this.currentActivity = loadingView;
    }

    @Override
    public final void onError(CommonResp it) {
        // Exact, case-sensitive match; a null origin simply fails the check without throwing,
        // because equals is called on the literal.
        if ("newComer".equals(from)) {
            AnalyticsEvent eventName = AnalyticsEvent.StepGo_newcomer_pointsmall_pageshow_fail;
            JSONObject values = new JSONObject();
            new StringBuilder().append(eventName).append(": ").append(values).toString();
            EventLogger.logEvent(eventName.name(), values);
        }
        // Runs for every origin, logged or not.
        currentActivity.hideLoading();
    }
}
