/*
 * Robolectric tests of the ad flow played from a BaseActivity: rewarded and interstitial playback,
 * the daily ad limit, the native slot, the bottom banner and the interactive session. Each test
 * starts from cleared prefs, a server clock aligned with the device clock, a signed-in wallet and
 * an initialised ATSDK. It then builds a fresh AdController and publishes it as
 * AdController.instance. Results are checked only after the main looper is drained with idle.
 */
package app.ad

import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import analytics.EventLogger
import app.ad.nativead.AdSession
import app.ad.nativead.TopOnBannerController
import app.ui.util.PrefsStore
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATSDK
import com.anythink.nativead.api.ATNativeAdView
import com.obraren.sceneadsdk.base.beans.wx.UserLoginResult
import com.rm.game.support.R
import com.rm.game.support.StepApplication
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.common.AdLimitDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The TopOn path MainActivity builds: AdController with its preloaded rewarded/backup/interstitial
 * ads, the native slot, the bottom banner and the OkSpin session, played from a BaseActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StepApplication::class)
class AdControllerTest {
    private lateinit var activity: BaseActivity
    private lateinit var controller: AdController

    @Before
    fun setUp() {
        // Clearing prefs drops any stored daily counts and limits, so each test starts from zero
        // plays.
        PrefsStore.prefs.edit().clear().commit()
        // Setting both server-clock bases to now makes server time match device time. The limit
        // test later moves the wall base forward a day.
        ServerClock.wallClockBase = System.currentTimeMillis()
        ServerClock.elapsedBase = android.os.SystemClock.elapsedRealtime()
        // A signed-in session, as Splash leaves it (BaseActivity pages require one).
        WalletState.instance.loginResult = UserLoginResult()
        // As the Application's TopOn start-up does.
        ATSDK.init(RuntimeEnvironment.getApplication(), "topon_app_id", "topon_app_key")
        activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // Publishing the controller as AdController.instance makes it the shared one the code
        // under test uses.
        controller = AdController(activity, "reward_unit_1", "reward_unit_2", "interstitial_unit", "native_unit")
        AdController.instance = controller
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun rewardedAdPlaysToItsRewardAndCountsTowardTheDailyLimit() {
        // Loading both rewarded units and draining the looper leaves the main rewarded ad ready
        // before the play.
        controller.rewardedAd.load()
        controller.backupRewardedAd.load()
        idle()
        assertTrue(controller.rewardedAd.isAdReady())

        var paid = false
        var failed = false
        activity.playRewardedAd("SignIn", onFinish = { paid = true }, onError = { failed = true })
        idle()

        assertTrue(paid)
        assertFalse(failed)
        // One completed rewarded play raises the daily count from 0 to 1.
        assertEquals(1, controller.getDailyAdCount())
        assertTrue(EventLogger.eventNames().contains("Shark_ad_play_click"))
    }

    @Test
    fun interstitialLoadsWhenNotReadyAndShowsOnTheNextCall() {
        val outcomes = mutableListOf<String>()
        activity.playInterstitialAd("home", onFinish = { outcomes.add("finish") }, onError = { outcomes.add("error") })
        // Not ready: a load starts and the caller hears of the failure at once.
        assertEquals(listOf("error"), outcomes)
        idle()
        assertTrue(controller.interstitialAd.isAdReady())

        // The ad that the failed first call loaded is shown now, so the list ends with finish
        // after the earlier error.
        activity.playInterstitialAd("home", onFinish = { outcomes.add("finish") }, onError = { outcomes.add("error") })
        idle()
        assertEquals(listOf("error", "finish"), outcomes)
    }

    @Test
    fun dailyLimitBlocksRewardedAdsUntilTheNextDay() {
        PrefsStore.putInt2("KEY_DAILY_AD_LIMIT", 2)
        assertEquals(0, controller.getDailyAdCount())
        // Two stored plays against a limit of 2 already count as reaching it.
        PrefsStore.putInt2("KEY_USER_DAILY_AD_NUM", 2)
        assertTrue(controller.isDailyLimitReached())

        var failed = false
        // A blocked rewarded play reports an error to the caller and adds an AdLimitDialog to the
        // activity's fragments.
        activity.playRewardedAd("SignIn", onFinish = {}, onError = { failed = true })
        idle()
        assertTrue(failed)
        assertTrue(activity.supportFragmentManager.fragments.any { it is AdLimitDialog })

        // A day later (server clock) the count starts again.
        ServerClock.wallClockBase += 24L * 60 * 60 * 1000
        assertFalse(controller.isDailyLimitReached())
        // Once the server day changes, the stored count of 2 no longer applies and reads 0.
        assertEquals(0, controller.getDailyAdCount())
    }

    @Test
    fun nativeAdFillsItsSlot() {
        val slot = LayoutInflater.from(activity).inflate(R.layout.native_ad_layout, null)
        activity.setContentView(slot)
        idle() // the native ad requested at construction arrives
        controller.showNativeAd("Rules", slot, true)
        idle()

        val container = slot.findViewById<FrameLayout>(R.id.native_ad_view_container)
        assertEquals(android.view.View.VISIBLE, container.visibility)
        val adView = container.getChildAt(0) as ATNativeAdView
        val title = adView.findViewById<TextView>(R.id.native_ad_title)
        // The title carries the native unit's id, so the native_unit ad is the one rendered in the
        // slot.
        assertEquals("Ad native_unit", title.text.toString())
        assertTrue(EventLogger.eventNames().contains("Shark_ad_impression"))

        // Removing it reports the close and asks for the next ad.
        controller.destroyNativeAd(false)
        assertEquals(android.view.View.GONE, container.visibility)
        assertTrue(EventLogger.eventNames().contains("Shark_ad_close"))
    }

    @Test
    fun bannerAttachesToItsContainerAndIsShown() {
        val container = FrameLayout(activity)
        activity.setContentView(container)
        // Creating the banner controller starts a load into the container. After idle it is loaded
        // and no longer requesting, its banner view is the container's first child, and adInfo
        // holds the placement id.
        val banner = TopOnBannerController(activity, "banner_unit", container)
        idle()

        assertTrue(banner.loaded)
        assertFalse(banner.requesting)
        assertTrue(container.getChildAt(0) is ATBannerView)
        assertNotNull(banner.adInfo)
        assertEquals("banner_unit", banner.adInfo.topOnPlacementId)
    }

    @Test
    fun okSpinInteractiveOpensOnceItsPlacementIsReady() {
        val results = mutableListOf<String>()
        // The session reports each step as a string to the lambda. It is not ready until the
        // looper runs its setup; after that, showInteractiveAd gives ready, open and close in
        // order, with init messages filtered out.
        controller.adSession = AdSession(activity, { results.add(it) }, "10086", "okspin_key", "okspin_place")
        assertFalse(controller.isAdReady("okspin_place"))
        idle()
        assertTrue(controller.isAdReady("okspin_place"))

        controller.showInteractiveAd("okspin_place")
        assertEquals(listOf("ready:okspin_place", "open:okspin_place", "close:okspin_place"),
            results.filter { it != "init" })
    }
}
