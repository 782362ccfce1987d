/*
 * Handles a successful ad-rebate response. When coins were added, it updates the RewardManager
 * rates and the reward dialog's totals, then redraws the dialog. In every case it hides the
 * loading indicator.
 */
package app.callback;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.common.RewardDialog;
import com.rm.game.support.net.bean.AdRebateInfo;
import com.rm.game.support.net.common.CallBackListener;

import app.ad.RewardManager;

public final class RewardCallback implements CallBackListener {
    public final RewardDialog dialog;
    public final BaseActivity activity;
    public RewardCallback(RewardDialog rewardDialog, BaseActivity baseActivity) {
        this.dialog = rewardDialog;
        this.activity = baseActivity;
    }

    @Override
    public final void onSuccess(Object t) {
        AdRebateInfo adRebateInfo = (AdRebateInfo) t;
        // A zero or negative addCoin leaves the rates and the dialog unchanged.
        if (adRebateInfo.getAddCoin() > 0.0) {
            RewardManager.INSTANCE.setCurrentRate(adRebateInfo.getCoin());
            // The bonus adds to the current rate, for example coinRate 1.5 with addBonus 0.5
            // becomes 2.0.
            RewardManager.INSTANCE.setCoinRate(RewardManager.INSTANCE.coinRate + adRebateInfo.getAddBonus());
            dialog.diamond += adRebateInfo.getAddCoin();
            dialog.bonus += adRebateInfo.getAddBonus();
            // The dialog's double flag is cleared before initView redraws it with the new totals.
            dialog.isCanDouble = false;
            dialog.initView();
        }
        activity.hideLoading();
    }
}
