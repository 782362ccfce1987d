/*
 * Success listener for the currency page request: it records an analytics event, starts the points
 * mall screen with the returned page data, the game level and a fixed withdraw type, and hides the
 * loading indicator last.
 */
package app.ad;

import android.app.Activity;
import android.content.Intent;

import analytics.EventLogger;
import app.loading.LoadingView;
import com.rm.game.support.net.bean.WithdrawPageInfo;
import com.rm.game.support.net.common.CallBackListener;
import com.rm.game.support.pointsmall.PointsMallActivity;

import org.json.JSONObject;

/**
 * Logs the loaded currency page and opens the points mall with withdraw type 1.
 */
public final class CurrencyPageSuccessCallback implements CallBackListener {
    public final LoadingView currentActivity;
    public final int gameLevel;

    public CurrencyPageSuccessCallback(LoadingView loadingView, int gameLevel) {
        this.currentActivity = loadingView;
        this.gameLevel = gameLevel;
    }

    @Override
    public final void onSuccess(Object it) {
        LoadingView loadingView = this.currentActivity;
        // The cast assumes the request delivers a WithdrawPageInfo; any other type throws
        // ClassCastException before anything is logged or started.
        WithdrawPageInfo withdrawPageInfo = (WithdrawPageInfo) it;
        AnalyticsEvent eventName = AnalyticsEvent.StepGo_currency_pageshow_success;
        JSONObject values = new JSONObject();
        new StringBuilder().append(eventName).append(": ").append(values).toString();
        EventLogger.logEvent(eventName.name(), values);
        // The loading view must also be an Activity, because it serves as the Intent's context and
        // is the one that starts the screen.
        Activity activity = (Activity) loadingView;
        Intent intent = new Intent(activity, PointsMallActivity.class);
        intent.putExtra("info", withdrawPageInfo);
        intent.putExtra("gameLevel", gameLevel);
        intent.putExtra("withdrawType", 1);
        activity.startActivity(intent);
        loadingView.hideLoading();
    }
}
