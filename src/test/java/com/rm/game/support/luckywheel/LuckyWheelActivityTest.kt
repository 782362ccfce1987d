/*
 * Exercises the lucky wheel activity under Robolectric in two ways. The first test opens it
 * through the login gate and a wheel info request, spins it against the test server, and lets the
 * main looper run the animation. The other tests build it straight from an intent carrying the
 * wheel items, the ad scene config and the custom-withdraw flag. Spin counters live in PrefsStore
 * under LuckyWheel and LuckyWheel_Open. Tests seed these before launching to set up daily limits
 * and round locks.
 */
package com.rm.game.support.luckywheel

import android.os.Looper
import android.view.View
import app.ad.LuckyWheelCallback
import app.promo.reward.UserLoginGate
import app.promo.reward.WheelInfoRequest
import app.ui.util.PrefsStore
import com.rm.game.support.R
import com.rm.game.support.SecondaryTestSupport
import com.rm.game.support.common.RewardDialog
import com.rm.game.support.net.bean.AdSceneConfig
import com.rm.game.support.net.bean.LuckyWheelInfo
import com.rm.game.support.net.bean.LuckyWheelItemInfo
import com.rm.game.support.net.common.CallBackErrorListener
import com.rm.game.support.view.FontTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LuckyWheelActivityTest {

    @Before
    fun setUp() {
        SecondaryTestSupport.start()
    }

    @After
    fun tearDown() {
        SecondaryTestSupport.finish()
    }

    @Test
    fun aSpinFromTheHomeCallerIsPaidByTheServerAndShownInARewardDialog() {
        val host = SecondaryTestSupport.host()
        UserLoginGate.instance.runWhenLoggedIn(
            WheelInfoRequest(UserLoginGate.instance, LuckyWheelCallback(host), CallBackErrorListener { })
        )
        SecondaryTestSupport.runUntil { shadowOf(host).peekNextStartedActivity() != null }
        // Builds the wheel from the intent LuckyWheelCallback started on the host.
        val wheel = SecondaryTestSupport.startedFrom(host, LuckyWheelActivity::class.java)
        SecondaryTestSupport.ads(wheel)

        wheel.findViewById<View>(R.id.lucky_wheel_spin_btn).performClick()
        // the server counts the spin before its reply reaches the wheel: wait for both
        SecondaryTestSupport.runUntil { SecondaryTestSupport.user().wheelSpins == 1 && wheel.isRolling }
        // The wheel turns for 3 s, slows down onto the server's slot, and shows the result 0.5 s
        // later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertNotNull(SecondaryTestSupport.dialog(wheel, RewardDialog::class.java))
        // The finished spin is stored under the LuckyWheel key as 1.
        assertEquals(1, PrefsStore.getCurrentLevel("LuckyWheel"))
        assertFalse(wheel.isRolling)
    }

    /**
     * Builds the activity straight from an intent, skipping the login gate. The default items
     * differ in value (100.0 and 1.0), and both have 1 as their fifth argument, the one the draw
     * test sets to 0.
     */
    private fun launch(
        config: AdSceneConfig,
        items: ArrayList<LuckyWheelItemInfo> = arrayListOf(LuckyWheelItemInfo(1, "", 100.0, 1, 1, 1.0), LuckyWheelItemInfo(2, "", 1.0, 3, 1, 1.0)),
        customWithdrawUser: Boolean = false
    ): LuckyWheelActivity {
        val intent = android.content.Intent(SecondaryTestSupport.host(), LuckyWheelActivity::class.java)
            .putExtra("info", LuckyWheelInfo(1, items)).putExtra("config", config)
            .putExtra("customWithdrawUser", customWithdrawUser)
        return Robolectric.buildActivity(LuckyWheelActivity::class.java, intent).setup().get()
    }

    @Test
    fun theCustomDrawNeverPicksAZeroWeightReward() {
        PrefsStore.setGuideShown("lucky_wheel", true)
        val items = arrayListOf(LuckyWheelItemInfo(1, "", 100.0, 1, 0, 1.0), LuckyWheelItemInfo(2, "", 1.0, 3, 1, 1.0))
        // Config arguments as the tests use them: 5 spins per round, no daily limit (-1) and a 30
        // s lock. The third argument, true, sets the custom-withdraw flag.
        val wheel = launch(AdSceneConfig("StepLuckyWheel", 5, -1, 30, 1, 0, 0), items, true)
        // With item 1's fifth argument at 0, only item 2 (wheelId 2) should be drawn. Thirty
        // repeats make a draw that could still reach item 1 very unlikely to pass.
        repeat(30) {
            wheel.startSpin()
            assertEquals(2, wheel.luckyWheelReward.wheelId)
        }
    }

    @Test
    fun theDailyLimitLocksTheWheelAndShowsTheCountdown() {
        // Seeds 3 spins already used, equal to the daily limit of 3 in the config's third
        // argument, so the wheel opens locked.
        PrefsStore.setCurrentLevel("LuckyWheel", 3)
        val wheel = launch(AdSceneConfig("StepLuckyWheel", 5, 3, 30, 1, 0, 0))
        // The tips show used over limit as "3/3".
        assertEquals(
            wheel.getString(R.string.free_to_play, "3/3"),
            wheel.findViewById<FontTextView>(R.id.lucky_wheel_tips).text.toString()
        )
        // Spin taps are ignored while locked: no request goes out.
        wheel.findViewById<View>(R.id.lucky_wheel_spin_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Checks the test server's log of received requests, so a rebate request sent on any path
        // would show up here.
        assertTrue(stubs.server.BackendServer.received().none { it.path.endsWith("/ad_rebate/finished") })
    }

    @Test
    fun anExpiredRoundLockStartsANewRound() {
        // Two spins used this round, the lock (lockInterval 0 s) already over: the round restarts
        // and the day has no limit (-1 -> 999).
        PrefsStore.setCurrentLevel("LuckyWheel_Open", 2)
        // 2 spins per round, no daily limit and a lock interval of 0, so the seeded lock is
        // already over at launch.
        val wheel = launch(AdSceneConfig("StepLuckyWheel", 2, -1, 0, 1, 0, 0))
        // The stored round count is back at 0 after start.
        assertEquals(0, PrefsStore.getCurrentLevel("LuckyWheel_Open"))
        assertEquals(
            wheel.getString(R.string.free_to_play, "0/2"),
            wheel.findViewById<FontTextView>(R.id.lucky_wheel_tips).text.toString()
        )
        // The ad spin button shows again once the round has restarted.
        assertEquals(View.VISIBLE, wheel.findViewById<View>(R.id.lucky_wheel_spin_ad).visibility)
    }
}
