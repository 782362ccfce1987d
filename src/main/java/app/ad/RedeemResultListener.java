/*
 * Success callback for a redemption request. A result of 1 shows the success toast, credits any
 * added coins or bonus to the shared RewardManager with a RewardDialog, and reports true. Any
 * other result shows the error toast and reports false. In both cases loading is dismissed after
 * the caller has been told.
 */
package app.ad;

import com.rm.game.support.R;
import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.common.RewardDialog;
import com.rm.game.support.net.bean.RedeemInfo;
import com.rm.game.support.net.common.CallBackListener;

import kotlin.jvm.functions.Function1;

public final class RedeemResultListener implements CallBackListener {
    public final BaseActivity activity;
    public final RewardManager wallet;
    public final Function1 onResult;

    public RedeemResultListener(BaseActivity activity, RewardManager wallet, Function1 onResult) {
        this.activity = activity;
        this.wallet = wallet;
        this.onResult = onResult;
    }

    @Override
    public final void onSuccess(Object obj) {
        BaseActivity currentActivity = this.activity;
        RewardManager rewardWallet = this.wallet;
        Function1 isSuccess = this.onResult;
        RedeemInfo redeemInfo = (RedeemInfo) obj;
        // Every result value other than 1, including 0, counts as failure.
        if (redeemInfo.getResult() == 1) {
            String successText = currentActivity.getString(R.string.redemption_success);
            currentActivity.showToast(successText);
            // Either amount being positive is enough; for example, 0 coins with 0.3 bonus still
            // adds 0.3 to coinRate and shows the dialog.
            if (redeemInfo.getAddCoin() > ((double) 0) || redeemInfo.getAddBonus() > ((double) 0)) {
                rewardWallet.setCurrentRate(redeemInfo.getAddCoin());
                double bonus = (redeemInfo.getAddBonus() + RewardManager.coinRate);
                rewardWallet.setCoinRate(bonus);
                currentActivity.showDialog(new RewardDialog(0.0d, redeemInfo.getAddCoin(), redeemInfo.getAddBonus(), false, null, null, null, 121, null));
            }
            isSuccess.invoke(Boolean.TRUE);
        } else {
            String errorText = currentActivity.getString(R.string.redemption_error);
            currentActivity.showToast(errorText);
            isSuccess.invoke(Boolean.FALSE);
        }
        currentActivity.hideLoading();
    }
}
