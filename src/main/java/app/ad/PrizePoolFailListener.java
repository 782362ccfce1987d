/*
 * Error callback for the prize pool page request. It logs the StepGo_PrizePool_pageshow_fail event
 * through EventLogger with an empty JSON payload, then dismisses the LoadingView's loading
 * indicator.
 */
package app.ad;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

import org.json.JSONObject;

import analytics.EventLogger;
import app.loading.LoadingView;

public final class PrizePoolFailListener implements CallBackErrorListener {
    public final LoadingView view;

    public PrizePoolFailListener(LoadingView view) {
        this.view = view;
    }

    @Override
    public final void onError(CommonResp commonResp) {
        AnalyticsEvent eventName = AnalyticsEvent.StepGo_PrizePool_pageshow_fail;
        JSONObject values = new JSONObject();
        String message = eventName + ": " + values;
        // The event is logged under the enum constant's name.
        EventLogger.logEvent(eventName.name(), values);
        view.hideLoading();
    }
}
