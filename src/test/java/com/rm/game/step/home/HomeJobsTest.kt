/*
 * Each test starts the app through HomeTestSupport.launchHome, optionally with switches that turn
 * Home features on, and drives one Home feature through its views. The features are the step ring
 * and goal, task rows, balance and entry icons, money rain, gift block, bubble, ads and the
 * newcomer guide. Steps are injected by setting WalletState's badge count and idling. Waits go
 * through HomeTestSupport.until, because many views change only after replies arrive. Coins are
 * read from RewardManager.customCoin as a before-and-after difference, since earlier tests may
 * have added to it.
 */
package com.rm.game.step.home

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ad.AdController
import app.ad.HighlightGuide
import app.ad.RewardManager
import app.ad.WalletState
import app.game.core.feature.ad.counter.BubbleCounter
import app.ui.util.PrefsStore
import com.rm.game.step.R
import com.rm.game.step.common.AnnouncementDialog
import com.rm.game.step.view.CircleProgressBar
import com.rm.game.support.bonuspool.BonusPoolActivity
import com.rm.game.support.common.RewardDialog
import com.rm.game.support.gift.GiftActivity
import com.rm.game.support.gift.NewcomerGiftActivity
import com.rm.game.support.invite.InviteActivity
import com.rm.game.support.luckywheel.LuckyWheelActivity
import com.rm.game.support.pointsmall.PointsMallActivity
import com.rm.game.support.view.FontTextView
import com.rm.game.step.home.HomeTestSupport.home
import com.rm.game.step.home.HomeTestSupport.launchHome
import com.rm.game.step.home.HomeTestSupport.until
import com.rm.game.step.home.HomeTestSupport.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/** One test per Home-tab job, each from the app's start against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    /** The page stops as the app would, taking its session and reward listeners with it. */
    @After
    fun closeMain() {
        HomeTestSupport.close()
    }

    private fun text(main: com.rm.game.step.MainActivity, id: Int) =
        view<FontTextView>(main, id).text.toString()

    /**
     * Sets the session's step count directly rather than through a sensor, then idles so the page
     * can redraw.
     */
    private fun steps(count: Int) {
        WalletState.instance.setBadgeCount(count)
        HomeTestSupport.idle()
    }

    /**
     * Waits until the activity starts something and takes that intent off the shadow's queue, so
     * the next call sees only later starts.
     */
    private fun startedActivity(main: com.rm.game.step.MainActivity): android.content.Intent {
        var started: android.content.Intent? = null
        until {
            started = shadowOf(main).nextStartedActivity
            started != null
        }
        return started!!
    }

    @Test
    fun b1_stepsMoveTheRingAndReachTheGoal() {
        val main = launchHome()
        assertEquals("10", text(main, R.id.step_goal))
        steps(5)
        assertEquals("5", text(main, R.id.step_current))
        // Progress is a percentage of the goal: 5 of 10 gives 50.
        assertEquals(50, view<CircleProgressBar>(main, R.id.step_progress).progress)
        assertEquals(View.GONE, view<View>(main, R.id.goal_icon_ad).visibility)
        // 12 is past the goal of 10, yet progress stops at 100 rather than 120, the reward icon
        // appears and the goal number is hidden.
        steps(12)
        assertEquals(100, view<CircleProgressBar>(main, R.id.step_progress).progress)
        assertEquals(View.VISIBLE, view<View>(main, R.id.goal_icon_ad).visibility)
        assertEquals(View.GONE, view<View>(main, R.id.step_goal_content).visibility)
    }

    @Test
    fun b2_goalRewardBringsTheRewardDialogAndTheNextGoal() {
        val main = launchHome()
        steps(12)
        val coinBefore = RewardManager.customCoin
        // Tapping the reached goal shows a RewardDialog, moves the stored goal index from 0 to 1
        // with a goal of 20, and pays a coin amount checked only as the range 1.0 to 1.5.
        view<ImageView>(main, R.id.goal_icon).performClick()
        until { main.supportFragmentManager.fragments.any { it is RewardDialog } }
        assertEquals("20", text(main, R.id.step_goal))
        assertEquals(1, PrefsStore.getInt("KEY_CURRENT_STEP_GOAL_INDEX", 0))
        assertTrue(RewardManager.customCoin - coinBefore in 1.0..1.5)
        // 12 steps are below the new goal, so the goal number is back
        assertEquals(View.VISIBLE, view<View>(main, R.id.step_goal_content).visibility)
    }

    @Test
    fun b3_aStepTaskAtItsTargetIsClaimedForCoins() {
        val main = launchHome()
        val rows = view<LinearLayout>(main, R.id.home_task_content)
        // One row per entry in taskViews.
        assertEquals(home(main).taskViews.size, rows.childCount)
        // 600 steps pass the 500-step task at index 2 but not the 1000-step one at index 3. That
        // row shows 500/500, so its count is capped at its target.
        steps(600)
        val row = home(main).taskViews[2]!!
        assertEquals("500/500", row.findViewById<FontTextView>(R.id.task_reward_num).text.toString())
        val coinBefore = RewardManager.customCoin
        // Claiming pays 3 coins and stores KEY_TASK_TAKE_2, named after the task's index 2.
        row.performClick()
        HomeTestSupport.idle()
        assertEquals(3.0, RewardManager.customCoin - coinBefore, 0.001)
        assertTrue(PrefsStore.getBoolean("KEY_TASK_TAKE_2", false))
        assertEquals(main.getString(R.string.completed), row.findViewById<FontTextView>(R.id.task_reward_tips).text.toString())
        // the 1000-step task is not there yet
        assertEquals(main.getString(R.string.to_finish),
            home(main).taskViews[3]!!.findViewById<FontTextView>(R.id.task_reward_tips).text.toString())
    }

    @Test
    fun b4_balanceIconsOpenThePointsMallAndThePrizePool() {
        // The newcomer guide is marked seen here, unlike b11, where the same Balance switch brings
        // the guide up.
        val main = launchHome(mapOf("Balance" to 1, "bonus_pool" to 1), newcomerGuideSeen = true)
        assertEquals(View.VISIBLE, view<View>(main, R.id.home_diamond).visibility)
        view<View>(main, R.id.home_diamond).performClick()
        val mall = startedActivity(main)
        assertEquals(PointsMallActivity::class.java.name, mall.component!!.className)
        // The mall is started with a serializable extra under "info".
        assertNotNull(mall.getSerializableExtra("info"))

        view<View>(main, R.id.home_coin).performClick()
        // startedActivity already drained the mall's intent, so this one is the bonus pool's.
        assertEquals(BonusPoolActivity::class.java.name, startedActivity(main).component!!.className)
    }

    @Test
    fun b5_inviteEntryOpensTheInvitePage() {
        val main = launchHome(mapOf("old_invited" to 1))
        assertEquals(View.VISIBLE, view<View>(main, R.id.home_invite).visibility)
        view<View>(main, R.id.home_invite).performClick()
        val invite = startedActivity(main)
        assertEquals(InviteActivity::class.java.name, invite.component!!.className)
        // Opening the invite page marks the "invited" guide shown and hides its tip.
        assertTrue(PrefsStore.isGuideShown("invited"))
        assertEquals(View.GONE, view<View>(main, R.id.home_invite_tips).visibility)
    }

    @Test
    fun b6_luckyWheelEntryOpensTheWheel() {
        val main = launchHome(mapOf("new_lucky_wheel" to 1))
        // The wheel icon becomes visible only some time after launch, so the test waits for it.
        until { view<View>(main, R.id.home_spin).visibility == View.VISIBLE }
        view<View>(main, R.id.home_spin).performClick()
        val wheel = startedActivity(main)
        assertEquals(LuckyWheelActivity::class.java.name, wheel.component!!.className)
    }

    @Test
    fun b7_moneyRainShowsTheCurrentPhase() {
        val main = launchHome(mapOf("money_rain" to 1))
        until { view<View>(main, R.id.money_rain).visibility == View.VISIBLE }
        // the stand-in's rain plays in the first half of each hour and is claimed in the second
        val minute = (app.ad.ServerClock.getCurrentTimeMillis() / 60_000) % 60
        val expected = if (minute < 30) R.string.in_progress else R.string.claim
        assertEquals(main.getString(expected), text(main, R.id.money_rain_state_text))
        assertTrue(text(main, R.id.money_rain_time_text).matches(Regex("\\d\\d:\\d\\d")))
    }

    @Test
    fun b8_giftBlockOpensTheGiftPage() {
        val main = launchHome(mapOf("online_shop" to 1))
        // Either outcome may come first, so the wait ends on whichever happens: the gift block
        // showing or an activity starting.
        until {
            view<View>(main, R.id.home_gift).visibility == View.VISIBLE ||
                shadowOf(main).peekNextStartedActivity() != null
        }
        val opened = shadowOf(main).nextStartedActivity
        if (opened != null) {
            // no goods on offer: the newcomer gift page opens at once
            assertEquals(NewcomerGiftActivity::class.java.name, opened.component!!.className)
        } else {
            assertTrue(text(main, R.id.tv_gift_progress).endsWith("/100"))
            view<ConstraintLayout>(main, R.id.home_gift).performClick()
            assertEquals(GiftActivity::class.java.name, startedActivity(main).component!!.className)
        }
    }

    @Test
    fun b9_aStepChangeBringsTheBubbleAndItsTapPays() {
        val main = launchHome(mapOf("Openbox__bubble" to 1, "client_json" to 1))
        // Set twice so the page sees a change from 3 to 4, not only a first value.
        steps(3)
        steps(4)
        until { view<View>(main, R.id.home_bubble).visibility == View.VISIBLE }
        view<View>(main, R.id.home_bubble).performClick()
        // The bubble hides on the tap itself, before any ad result.
        assertEquals(View.GONE, view<View>(main, R.id.home_bubble).visibility)
        // the interactive ad of the scene config or, when it is not ready, the rewarded fallback
        until {
            // Either condition ends the wait, so the test passes on whichever of the two ad paths
            // runs.
            BubbleCounter.count == 1 ||
                analytics.EventLogger.eventNames().contains(app.ad.AnalyticsEvent.SceneAdShow.name)
        }
    }

    @Test
    fun b10_nativeAdOnTheHomePageAndInterstitialPacing() {
        val main = launchHome(mapOf("client_json" to 1))
        val adController = AdController.instance!!
        // The page's native ad container must be the very view object the controller holds.
        assertSame(view<View>(main, R.id.native_ad_layout), adController.nativeAdView)
        steps(3)
        steps(4)
        // After the step changes, the wait ends once no show is pending and an interval has been
        // set.
        until { !adController.showPending && adController.adIntervalSeconds > 0 }
        // the first trigger records the start of the interval; the ad itself waits a full interval
        assertTrue(adController.lastAdTime > 0)
    }

    @Test
    fun b11_newcomerGuideThenTheDailyAnnouncement() {
        val main = launchHome(mapOf("Balance" to 1, "announce" to 1))
        // The guide is marked shown as soon as its overlay is up.
        until { HighlightGuide.highlightView?.showing == true }
        assertTrue(PrefsStore.isGuideShown("newcomer"))
        // step 0 counts up to 500 before its tip can be tapped
        until { HighlightGuide.hasShown }
        assertEquals("500", view<FontTextView>(main, R.id.step_current).text.toString())
        // its tip sits 100 px below the ring, wherever the page was when the guide started
        val overlay = HighlightGuide.highlightView!!.hightLightView
        val ring = view<View>(main, R.id.circle_bg)
        // Reads a view's y position in window coordinates.
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        // The tip's top inside the overlay is the ring's bottom measured from the overlay's top,
        // plus 100. With the ring at window y 300 and height 200, and the overlay at 0, the tip
        // sits at 600.
        assertEquals(top(ring) - top(overlay) + ring.height + 100, overlay.getChildAt(0).top)
        // leaving the big-reward guide: the announcement waits for the page to come back
        HighlightGuide.highlightView!!.remove()
        HomeTestSupport.idle()
        assertTrue(main.supportFragmentManager.fragments.none { it is AnnouncementDialog })
        HomeTestSupport.controller.pause().resume()
        until { main.supportFragmentManager.fragments.any { it is AnnouncementDialog } }
    }
}
