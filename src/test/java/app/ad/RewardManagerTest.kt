/*
 * Checks RewardManager.showRewardedAd end to end with a real AdController whose two rewarded units
 * are loaded in setUp. The listener added to RewardManager.listeners records every
 * onCustomCoinChanged value, and the RewardDialog found among the activity's fragments is read for
 * the amounts shown. WalletState.ready is set per test to pick the path. tearDown removes the
 * listener, puts ready back to true, clears the login result and clears preferences, since all of
 * these are static and would leak into other tests.
 */
package app.ad

import android.os.Looper
import app.net.request.BackendTestSupport
import app.ui.util.PrefsStore
import com.anythink.core.api.ATSDK
import com.obraren.sceneadsdk.base.beans.wx.UserLoginResult
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.common.RewardDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/**
 * The step-goal reward (RewardManager.showRewardedAd) from a page: a rewarded ad, then the reward of
 * a ready session (local custom coin) or of the ad-rebate service (coins and bonus from the server).
 */
@RunWith(RobolectricTestRunner::class)
class RewardManagerTest {
    private lateinit var activity: BaseActivity
    private val customCoins = mutableListOf<Double>()
    /**
     * Only onCustomCoinChanged is overridden; each value it receives is kept so the test can check
     * that it fired exactly once.
     */
    private val listener = object : RewardManager.RewardListener() {
        override fun onCustomCoinChanged(coin: Double) {
            customCoins.add(coin)
        }
    }

    @Before
    fun setUp() {
        PrefsStore.prefs.edit().clear().commit()
        WalletState.instance.loginResult = UserLoginResult()
        ATSDK.init(RuntimeEnvironment.getApplication(), "topon_app_id", "topon_app_key")
        activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // The controller is installed as the shared AdController.instance, and both rewarded units
        // are loaded and the looper idled, so an ad is ready before the test asks to show one.
        val controller = AdController(activity, "reward_unit_1", "reward_unit_2", "interstitial_unit", "native_unit")
        AdController.instance = controller
        controller.rewardedAd.load()
        controller.backupRewardedAd.load()
        idle()
        RewardManager.listeners.add(listener)
    }

    @After
    fun tearDown() {
        RewardManager.listeners.remove(listener)
        WalletState.instance.ready = true
        WalletState.instance.loginResult = null
        PrefsStore.prefs.edit().clear().commit()
    }

    /**
     * Runs every task currently posted to the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the first RewardDialog among the activity's fragments, or null if none is shown.
     */
    private fun shownRewardDialog(): RewardDialog? =
        activity.supportFragmentManager.fragments.filterIsInstance<RewardDialog>().firstOrNull()

    @Test
    fun readySessionGetsOneToOneAndAHalfCustomCoinAndTheRewardDialog() {
        WalletState.instance.ready = true
        var result: Boolean? = null

        RewardManager.instance.showRewardedAd(activity, "step", true) { result = it }
        idle()

        assertEquals(true, result)
        val coin = RewardManager.customCoin
        // The coin is drawn from the range 1.0 to 1.5 inclusive, so only the bounds can be
        // asserted.
        assertTrue("coin $coin", coin >= 1.0 && coin <= 1.5)
        // The listener receives the coin scaled by 10000; for a coin of 1.2345 both sides round to
        // 12345, and rounding absorbs floating-point error in the scaling.
        assertEquals(Math.round(coin * 10000), Math.round(customCoins.single()))
        val dialog = shownRewardDialog()
        assertNotNull(dialog)
        assertTrue(dialog!!.isCanDouble)
        assertEquals(Math.round(coin * 10000).toDouble(), Math.round(dialog.customCoin).toDouble(), 0.0)
    }

    @Test
    fun otherSessionsAreRewardedByTheAdRebateService() {
        // Only this path talks to the backend, so the stub server is started here rather than in
        // setUp.
        BackendTestSupport.start()
        BackendServer.reset()
        WalletState.instance.ready = false
        // Starting at 5.0 makes the later 15.0 show an increase of 10 added to the old value, not
        // a value that replaced it.
        RewardManager.setCoinRate(5.0)
        var result: Boolean? = null

        RewardManager.instance.showRewardedAd(activity, "step", false) { result = it }
        // The reward arrives after the stub server replies; the extra idle then lets the dialog's
        // fragment transaction finish before it is looked up.
        BackendTestSupport.runMainUntil { result != null }
        idle()

        assertEquals(true, result)
        assertTrue(BackendServer.received().toString().contains("/overseas_game_service/api/ad_rebate/finished"))
        // coin is the server's total, bonus grows locally by the reported addBonus
        assertEquals(100.0, RewardManager.currentRate, 0.0)
        assertEquals(15.0, RewardManager.coinRate, 0.0)
        // This path gives no custom coin, so it stays at 0.
        assertEquals(0.0, RewardManager.customCoin, 0.0)
        assertEquals(100.0, shownRewardDialog()!!.diamond, 0.0)
    }
}
