/*
 * Runs after a lucky wheel spin has finished. It bumps the wheel's play counters, stores the time
 * of this play, refreshes the activity's views and then shows a reward dialog chosen by the kind
 * of reward the spin gave. Coins win over a withdrawal amount, which wins over custom coins, and
 * if none is positive no dialog is shown. Each read of an unset luckyWheelReward or
 * luckyWheelConfig throws UninitializedPropertyAccessException, and in that case isRolling is
 * never reset.
 */
package d.q.a.b.luckywheel;

import com.rm.game.support.common.RewardDialog;
import com.rm.game.support.luckywheel.LuckyWheelActivity;
import com.rm.game.support.net.bean.AdSceneConfig;
import com.rm.game.support.net.bean.LuckyWheelReward;

import app.ad.RewardManager;
import app.ad.ServerClock;
import app.ui.util.PrefsStore;

import app.model.withdraw.RewardType;
import app.model.withdraw.WithdrawInfo;

import kotlin.jvm.internal.Intrinsics;

public final class LuckyWheelResultRunnable implements Runnable {
    public final LuckyWheelActivity activity;

    public LuckyWheelResultRunnable(LuckyWheelActivity luckyWheelActivity) {
        this.activity = luckyWheelActivity;
    }

    @Override
    public final void run() {
        LuckyWheelActivity luckyWheelActivity = this.activity;
        // Both counters rise by one per finished spin, so 3 becomes 4. They are written before any
        // reward dialog appears.
        PrefsStore.INSTANCE.setCurrentLevel("LuckyWheel", PrefsStore.INSTANCE.getCurrentLevel("LuckyWheel") + 1);
        PrefsStore.INSTANCE.setCurrentLevel("LuckyWheel_Open", PrefsStore.INSTANCE.getCurrentLevel("LuckyWheel_Open") + 1);
        // The play time is read from ServerClock and saved with apply. That call updates the
        // in-memory preferences at once and writes them to disk asynchronously.
        long currentTimeMillis = ServerClock.INSTANCE.getCurrentTimeMillis();
        Intrinsics.checkNotNullParameter("LuckyWheel", "type");
        PrefsStore.INSTANCE.getPrefs().edit().putLong("LuckyWheel_level_play_time_millis", currentTimeMillis).apply();
        luckyWheelActivity.initView();
        RewardDialog rewardDialog = null;
        LuckyWheelReward currentReward = luckyWheelActivity.luckyWheelReward;
        if (currentReward == null) {
            Intrinsics.throwUninitializedPropertyAccessException("luckyWheelReward");
            throw null;
        } else if (currentReward.getAddCoin() > 0.0d) {
            RewardManager rewardManager = RewardManager.INSTANCE;
            LuckyWheelReward luckyWheelReward = luckyWheelActivity.luckyWheelReward;
            if (luckyWheelReward != null) {
                rewardManager.setCurrentRate(luckyWheelReward.getCoin());
                LuckyWheelReward luckyWheelReward2 = luckyWheelActivity.luckyWheelReward;
                if (luckyWheelReward2 != null) {
                    double addCoin = luckyWheelReward2.getAddCoin();
                    AdSceneConfig adSceneConfig = luckyWheelActivity.luckyWheelConfig;
                    if (adSceneConfig != null) {
                        rewardDialog = new RewardDialog(0.0d, addCoin, 0.0d, adSceneConfig.getDoubles() == 1, null, null, null, 117, null);
                        luckyWheelActivity.showDialog(rewardDialog);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("luckyWheelConfig");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("luckyWheelReward");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("luckyWheelReward");
                throw null;
            }
        } else {
            LuckyWheelReward luckyWheelReward3 = luckyWheelActivity.luckyWheelReward;
            if (luckyWheelReward3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("luckyWheelReward");
                throw null;
            } else if (luckyWheelReward3.getWithdrawAmount() > 0.0d) {
                LuckyWheelReward luckyWheelReward4 = luckyWheelActivity.luckyWheelReward;
                if (luckyWheelReward4 != null) {
                    luckyWheelActivity.showDialog(new RewardDialog(0.0d, 0.0d, 0.0d, false, new WithdrawInfo(luckyWheelReward4.getWithdrawAmount(), RewardType.new_lucky_wheel, 1, "Paypal", ""), null, null, 111, null));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("luckyWheelReward");
                    throw null;
                }
            } else {
                LuckyWheelReward luckyWheelReward5 = luckyWheelActivity.luckyWheelReward;
                if (luckyWheelReward5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("luckyWheelReward");
                    throw null;
                } else if (luckyWheelReward5.getAddCustomCoins() > 0.0d) {
                    RewardManager rewardManager2 = RewardManager.INSTANCE;
                    double customCoin = rewardManager2.getCustomCoin();
                    LuckyWheelReward luckyWheelReward6 = luckyWheelActivity.luckyWheelReward;
                    if (luckyWheelReward6 != null) {
                        rewardManager2.setCustomCoin(customCoin + luckyWheelReward6.getAddCustomCoins());
                        LuckyWheelReward luckyWheelReward7 = luckyWheelActivity.luckyWheelReward;
                        if (luckyWheelReward7 != null) {
                            double addCustomCoins = luckyWheelReward7.getAddCustomCoins() * rewardManager2.getCoinMultiplier();
                            AdSceneConfig adSceneConfig2 = luckyWheelActivity.luckyWheelConfig;
                            if (adSceneConfig2 != null) {
                                rewardDialog = new RewardDialog(addCustomCoins, 0.0d, 0.0d, adSceneConfig2.getDoubles() == 1, null, null, null, 118, null);
                                luckyWheelActivity.showDialog(rewardDialog);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("luckyWheelConfig");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("luckyWheelReward");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("luckyWheelReward");
                        throw null;
                    }
                }
            }
        }
        // This is reached only if no branch threw. When no reward field is positive, the wheel is
        // simply marked as no longer rolling and no dialog is shown.
        luckyWheelActivity.isRolling = false;
    }
}
