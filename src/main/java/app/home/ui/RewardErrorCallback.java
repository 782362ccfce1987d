/*
 * Handles a failed reward request. It still advances the highlight guide by one step, logs a
 * newcomer page-show failure event with empty values, and then hides the loading view on the
 * fragment's current activity. If currentActivity is null, the guide step and the event log have
 * already run when the call throws.
 */
package app.home.ui;

import com.rm.game.step.home.HomeFragment;
import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

import app.ad.AnalyticsEvent;
import app.ad.HighlightGuide;

import analytics.EventLogger;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class RewardErrorCallback implements CallBackErrorListener {
    public final HomeFragment homeFragment;

    public RewardErrorCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onError(CommonResp commonResp) {
        //继续引导下一页
        HighlightGuide highlightGuide = HighlightGuide.INSTANCE;
        // stepCount is raised before nextStep() is called, so nextStep already sees the advanced
        // count.
        highlightGuide.stepCount++;
        highlightGuide.nextStep();
        //引导失败
        AnalyticsEvent eventName = AnalyticsEvent.StepGo_newcomer_pageshow_fail;
        JSONObject values = new JSONObject();
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(values, "values");
        String logMessage = eventName + ": " + values;
        EventLogger.log(eventName.name(), values);
        BaseActivity baseActivity = homeFragment.currentActivity;
        if (baseActivity != null) {
            baseActivity.hideLoading();
        } else {
            // This call always throws UninitializedPropertyAccessException. The following throw
            // null is never reached and only satisfies the compiler that this branch ends.
            Intrinsics.throwUninitializedPropertyAccessException("currentActivity");
            throw null;
        }
    }
}
