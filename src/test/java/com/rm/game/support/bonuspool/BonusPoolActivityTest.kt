/*
 * Robolectric tests of BonusPoolActivity as it is reached from a host screen. AdRebateCoinInfoTask
 * runs through UserLoginGate with a PrizePoolCallback on the host, which starts the pool screen,
 * and startedFrom builds that activity from the queued intent. Tests then press the OK image and
 * read the withdrawals and bonus that the backend keeps for the signed-in user.
 */
package com.rm.game.support.bonuspool

import android.view.View
import app.ad.PrizePoolCallback
import app.promo.reward.AdRebateCoinInfoTask
import app.promo.reward.UserLoginGate
import com.rm.game.support.R
import com.rm.game.support.SecondaryTestSupport
import com.rm.game.support.net.common.CallBackErrorListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BonusPoolActivityTest {

    @Before
    fun setUp() {
        SecondaryTestSupport.start()
    }

    @After
    fun tearDown() {
        SecondaryTestSupport.finish()
    }

    private fun openPool(): BonusPoolActivity {
        val host = SecondaryTestSupport.host()
        UserLoginGate.instance.runWhenLoggedIn(
            AdRebateCoinInfoTask(UserLoginGate.instance, PrizePoolCallback(host), CallBackErrorListener { })
        )
        // Peeking only looks at the queued start and leaves it in place for startedFrom to take.
        SecondaryTestSupport.runUntil { shadowOf(host).peekNextStartedActivity() != null }
        return SecondaryTestSupport.startedFrom(host, BonusPoolActivity::class.java)
    }

    @Test
    fun yesterdaysPoolIsWithdrawnOnceAndThenReportedAsTaken() {
        val pool = openPool()
        // 5000 coins at 10000 a unit: 0.5, above the 0.1 minimum.
        pool.findViewById<View>(R.id.ensure_img_ok).performClick()
        // take turning 1 marks yesterday's pool as withdrawn.
        SecondaryTestSupport.runUntil { pool.bonusInfo.take == 1 }
        val record = SecondaryTestSupport.user().withdrawals[0]
        assertEquals("bonus_pool", record.getString("sysCode"))
        assertEquals(0.5, record.getString("amount").toDouble(), 1e-9)
        assertFalse(pool.isCanWithdraw)

        // A second press on a pool already taken shows the success text again and sends no second
        // withdrawal.
        pool.findViewById<View>(R.id.ensure_img_ok).performClick()
        assertEquals(pool.getString(R.string.bonus_withdraw_success), ShadowToast.getTextOfLatestToast())
        assertEquals(1, SecondaryTestSupport.user().withdrawals.size)
    }

    @Test
    fun aPoolBelowTheMinimumShowsTheMinimum() {
        // The first open goes through the login gate once before the backend's user state is
        // edited. The second open fetches the lowered bonus.
        openPool()
        SecondaryTestSupport.user().yesterdayBonus = 500.0 // 0.05 < 0.1
        val pool = openPool()
        assertFalse(pool.isCanWithdraw)
        pool.findViewById<View>(R.id.ensure_img_ok).performClick()
        // The failure text is formatted with the "$" symbol that start() puts in the account,
        // followed by the 0.1 minimum.
        assertEquals(pool.getString(R.string.bonus_withdraw_fial, "$", "0.1"), ShadowToast.getTextOfLatestToast())
        assertEquals(0, SecondaryTestSupport.user().withdrawals.size)
    }
}
