/*
 * Success listener for the prize pool request: it logs the success analytics event with an empty
 * payload, starts BonusPoolActivity with the returned CoinInfo as the "info" extra, and hides the
 * loading view last.
 */
package app.ad;

import android.app.Activity;
import android.content.Intent;

import analytics.EventLogger;
import app.loading.LoadingView;
import com.rm.game.support.bonuspool.BonusPoolActivity;
import com.rm.game.support.net.bean.CoinInfo;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

/**
 * Logs the loaded prize pool page and opens it.
 */
public final class PrizePoolCallback implements CallBackListener {
    public final LoadingView currentActivity;

    public PrizePoolCallback(LoadingView loadingView) {
        this.currentActivity = loadingView;
    }

    @Override
    public final void onSuccess(Object it) {
        LoadingView loadingView = this.currentActivity;
        CoinInfo coinInfo = (CoinInfo) it;
        AnalyticsEvent eventName = AnalyticsEvent.StepGo_PrizePool_pageshow_success;
        JSONObject values = new JSONObject();
        new StringBuilder().append(eventName).append(": ").append(values).toString();
        EventLogger.logEvent(eventName.name(), values);
        // The loading view has to be an Activity, since it is the Intent context and the one that
        // starts the screen.
        Activity activity = (Activity) loadingView;
        Intent intent = new Intent(activity, BonusPoolActivity.class);
        intent.putExtra("info", coinInfo);
        activity.startActivity(intent);
        loadingView.hideLoading();
    }
}
