/*
 * Handles a successful reward request. It casts the result to AdRebateInfo and adds its coin
 * amount to the shared RewardManager rate. It then logs a newcomer page-show success event, shows
 * a RewardDialog with that amount and hides the loading view. Both the dialog step and the loading
 * step read currentActivity from the fragment. If it is null, the call throws after the rate
 * update and the event log have already run.
 */
package app.home.ui;

import com.rm.game.step.home.HomeFragment;
import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.common.RewardDialog;
import com.rm.game.support.net.bean.AdRebateInfo;
import com.rm.game.support.net.common.CallBackListener;

import app.ad.AnalyticsEvent;
import app.ad.RewardManager;

import analytics.EventLogger;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * 奖励成功回调处理
 */
public final class RewardSuccessCallback implements CallBackListener {
    public final HomeFragment homeFragment;

    public RewardSuccessCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast expects the caller to deliver an AdRebateInfo. Any other type throws
        // ClassCastException before the rate changes.
        AdRebateInfo rebateInfo = (AdRebateInfo) result;
        // 获取单例实例
        RewardManager rewardManager = RewardManager.INSTANCE;
        // 获取当前币种余额并更新
        double currentRate = rewardManager.currentRate;
        // The added coin accumulates onto the current value. For example, a rate of 1.5 plus
        // getAddCoin() of 0.25 gives a new rate of 1.75.
        rewardManager.setCurrentRate(rebateInfo.getAddCoin() + currentRate);
        AnalyticsEvent eventName = AnalyticsEvent.StepGo_newcomer_pageshow_success;
        JSONObject values = new JSONObject();
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(values, "values");
        String logMessage = eventName + ": " + values;
        EventLogger.log(eventName.name(), values);
        // 弹出金额变化框
        BaseActivity baseActivity = homeFragment.currentActivity;
        if (baseActivity != null) {
            // The dialog gets the added coin amount and a HideGoalIconAction bound to this
            // fragment.
            RewardDialog rewardDialog = new RewardDialog(0.0d, rebateInfo.getAddCoin(), 0.0d, false, null, null, new HideGoalIconAction(homeFragment), 61, null);
            baseActivity.showDialog(rewardDialog);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("currentActivity");
            throw null;
        }
        // 关闭加载框
        BaseActivity loadingHost = homeFragment.currentActivity;
        if (loadingHost != null) {
            loadingHost.hideLoading();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("currentActivity");
            throw null;
        }
    }

}
