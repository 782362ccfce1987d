/*
 * Success callback for an ad rebate reward. It reports true to the caller first. Only when the
 * rebate added coins does it update the shared RewardManager balances and show a RewardDialog. It
 * dismisses loading in every case.
 */
package app.ad;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.common.RewardDialog;
import com.rm.game.support.net.bean.AdRebateInfo;
import com.rm.game.support.net.common.CallBackListener;

import kotlin.jvm.functions.Function1;

public final class AdRebateRewardListener implements CallBackListener {
    public final Function1 onResult;
    public final RewardManager wallet;
    public final BaseActivity activity;
    public final boolean showPrompt;
    public final String entrance;

    public AdRebateRewardListener(Function1 onResult, RewardManager wallet, BaseActivity activity, boolean showPrompt, String entrance) {
        this.onResult = onResult;
        this.wallet = wallet;
        this.activity = activity;
        this.showPrompt = showPrompt;
        this.entrance = entrance;
    }

    @Override
    public final void onSuccess(Object obj) {
        RewardManager rewardWallet = this.wallet;
        BaseActivity currentActivity = this.activity;
        AdRebateInfo info = (AdRebateInfo) obj;
        // Invoked with true even when no coins were added, so the caller learns only that the
        // request succeeded.
        onResult.invoke(Boolean.TRUE);
        if (info.getAddCoin() > ((double) 0)) {
            rewardWallet.setCurrentRate(info.getCoin());
            // The new rate is the added bonus plus the static RewardManager.coinRate; for example,
            // a bonus of 0.5 on a rate of 2.0 passes 2.5 to setCoinRate.
            double bonus = (info.getAddBonus() + RewardManager.coinRate);
            rewardWallet.setCoinRate(bonus);
            currentActivity.showDialog(new RewardDialog(0.0d, info.getAddCoin(), info.getAddBonus(), showPrompt, null, entrance, null, 81, null));
        }
        currentActivity.hideLoading();
    }
}
