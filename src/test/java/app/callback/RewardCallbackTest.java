package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.obraren.sceneadsdk.base.beans.wx.UserLoginResult;
import com.rm.game.support.bonuspool.BonusPoolActivity;
import com.rm.game.support.common.RewardDialog;
import com.rm.game.support.net.bean.CoinInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.RewardManager;
import app.ad.WalletState;
import app.net.request.BackendTestSupport;
import app.promo.reward.AdRebateFinishRequest;
import app.promo.reward.UserLoginGate;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RewardCallbackTest {
    private BonusPoolActivity activity;

    @Before
    public void setUp() {
        BackendTestSupport.start();
        BackendServer.reset();
        // WalletState is a shared singleton; it gets a newly constructed login result before the
        // activity is built.
        WalletState.instance.setLoginResult(new UserLoginResult());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BonusPoolActivity.class)
                .putExtra("info", new CoinInfo(0, 0.0, 0.0, 10000.0, 0.1));
        activity = Robolectric.buildActivity(BonusPoolActivity.class, intent).setup().get();
    }

    @Test
    public void theDoubledRewardFromTheServerIsAddedToTheShownDialogAndTheBalances() {
        RewardDialog dialog = new RewardDialog(0.0, 50.0, 5.0, true, null, "test", null);
        activity.showDialog(dialog);
        // showDialog does not add the dialog at once, so waiting here makes sure the callback
        // later finds it shown.
        BackendTestSupport.runMainUntil(dialog::isAdded);
        // coinRate lives on a shared singleton, so it is checked as a change of 10 over this
        // reading rather than as a fixed value.
        double coinRateBefore = RewardManager.INSTANCE.coinRate;

        UserLoginGate.INSTANCE.runWhenLoggedIn(new AdRebateFinishRequest(UserLoginGate.INSTANCE,
                new RewardCallback(dialog, activity), new LoadingErrorCallback(activity)));
        BackendTestSupport.runMainUntil(() -> !dialog.isCanDouble);

        assertEquals(150.0, dialog.diamond, 0.0);
        assertEquals(15.0, dialog.bonus, 0.0);
        assertFalse(dialog.isCanDouble);
        assertEquals(100.0, RewardManager.INSTANCE.currentRate, 0.0);
        assertEquals(coinRateBefore + 10.0, RewardManager.INSTANCE.coinRate, 0.0);
    }
}
