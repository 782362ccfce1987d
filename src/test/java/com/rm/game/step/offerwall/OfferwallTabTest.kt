package com.rm.game.step.offerwall

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.HeaderViewListAdapter
import android.widget.LinearLayout
import app.ad.OfferWallManager
import app.ad.RewardManager
import app.ad.WalletState
import com.rm.game.step.MainActivity
import com.rm.game.step.R
import com.rm.game.step.video.TabsTestSupport
import com.rm.game.support.view.FontTextView
import com.rm.game.support.view.SmoothListView
import d.q.a.a.offerwall.OfferWallAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer
import stubs.server.CoinWallHandler

/** A tall screen, so every card of the wall is laid out at once. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class OfferwallTabTest {
    /**
     * Set by openOfferWall and read by the tests after it returns.
     */
    private lateinit var main: MainActivity
    /**
     * The tab's list, set by openOfferWall; taskRow scans its children.
     */
    private lateinit var list: SmoothListView

    @Before
    fun fresh() {
        BackendServer.reset()
        CoinWallHandler.reset()
        OfferWallManager.offerWallInfo = null
    }

    @After
    fun back() {
        TabsTestSupport.close()
        // Reset again so rewardType and minAmount set by the cash-wall tests do not carry into
        // later tests.
        CoinWallHandler.reset()
    }

    private fun openOfferWall(): OfferWallAdapter {
        main = TabsTestSupport.startApp()
        TabsTestSupport.clickTab(main, R.id.layout_offer_wall)
        list = main.findViewById(R.id.offerwall_root)
        // HeaderViewListAdapter's count includes header views, so more than two items and more
        // than two laid-out children means cards have arrived and been laid out.
        TabsTestSupport.runUntil { list.adapter != null && list.adapter.count > 2 && list.childCount > 2 }
        // Unwraps the header adapter to reach OfferWallAdapter, whose claimInProgress flag the
        // claim tests check.
        return (list.adapter as HeaderViewListAdapter).wrappedAdapter as OfferWallAdapter
    }

    /** The shown task row with this title. */
    private fun taskRow(title: String): View? {
        // Only laid-out children are scanned, which is why the class asks for a tall screen.
        for (i in 0 until list.childCount) {
            val content = list.getChildAt(i).findViewById<LinearLayout>(R.id.task_content) ?: continue
            // Children before index 3 of each card's task_content are skipped.
            for (j in 3 until content.childCount) {
                val row = content.getChildAt(j)
                // Hidden rows never match; the first visible row with the title is returned.
                if (row.visibility == View.VISIBLE &&
                    row.findViewById<FontTextView>(R.id.task_info_text).text.toString() == title) {
                    return row
                }
            }
        }
        // null when no shown row has the title; callers apply !!, so a missing row fails there.
        return null
    }

    private fun tips(row: View) = row.findViewById<FontTextView>(R.id.task_reward_tips).text.toString()

    @Test
    fun claimingAFinishedTaskAddsItsCoinsAndShowsItCompleted() {
        val adapter = openOfferWall()
        val row = taskRow("Solve 10 puzzles")!!
        assertEquals("Claim", tips(row))
        row.performClick()
        TabsTestSupport.runUntil { tips(row) == "Completed" }
        assertEquals(200.0, RewardManager.instance.currentRate, 0.0)
        // The adapter's flag is back to false once the reply is handled, so another claim can
        // start.
        assertFalse(adapter.claimInProgress)
        assertEquals("10/10", row.findViewById<FontTextView>(R.id.task_reward_num).text.toString())
    }

    @Test
    fun rowsShowProgressAndStateAndInstallTasksOfInvitedUsersAreLeftOut() {
        openOfferWall()
        assertEquals("7/20", taskRow("Reach level 20")!!.findViewById<FontTextView>(R.id.task_reward_num).text.toString())
        assertEquals("To finish", tips(taskRow("Reach level 20")!!))
        assertEquals("Claim", tips(taskRow("Reach level 5")!!))
        // word_trip's user came by invitation (invitedType 2): of the two install tasks only
        // bubble_pop's is offered
        var installRows = 0
        // Counts every visible match instead of stopping at the first, since both install tasks
        // carry the same title.
        for (i in 0 until list.childCount) {
            val content = list.getChildAt(i).findViewById<LinearLayout>(R.id.task_content) ?: continue
            for (j in 3 until content.childCount) {
                val row = content.getChildAt(j)
                if (row.visibility == View.VISIBLE &&
                    row.findViewById<FontTextView>(R.id.task_info_text).text.toString() == "Install and open the game") installRows++
            }
        }
        assertEquals(1, installRows)
    }

    @Test
    fun aVideoTaskIsClaimedAfterItsRewardedAd() {
        val adapter = openOfferWall()
        val row = taskRow("Reach level 5")!!
        row.performClick()
        TabsTestSupport.runUntil { tips(row) == "Completed" }
        assertEquals(120.0, RewardManager.instance.currentRate, 0.0)
        assertFalse(adapter.claimInProgress)
    }

    @Test
    fun anUnfinishedTaskOpensThePartnerGameLinkWithTheInviteCodeWhenTheGameIsNotInstalled() {
        openOfferWall()
        // the partner game is not installed; a browser opens https links
        shadowOf(main.application).checkActivities(true)
        val browser = ComponentName("com.example.browser", "com.example.browser.Main")
        shadowOf(main.packageManager).addActivityIfNotPresent(browser)
        shadowOf(main.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        taskRow("Reach level 20")!!.performClick()
        val opened: Intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        val code = WalletState.instance.inviteCode
        assertTrue(code.isNotEmpty())
        val link = opened.data.toString()
        // The link must carry the session's invite code as bindCode and a fixed pid; the af_c_id
        // value after it is not checked.
        assertTrue(link, link.startsWith("https://bubblepop.example/link?bindCode=$code&pid=stepgo_wall&af_c_id="))
    }

    @Test
    fun aCashWallPaysIntoTheWithdrawableAmountAndRefusesAWithdrawalBelowTheMinimum() {
        CoinWallHandler.rewardType = 1
        CoinWallHandler.minAmount = 500.0
        openOfferWall()
        val row = taskRow("Solve 10 puzzles")!!
        row.performClick()
        TabsTestSupport.runUntil { tips(row) == "Completed" }
        val able = main.findViewById<FontTextView>(R.id.withdraw_able_text).text.toString()
        // Accepts the amount written with or without two decimals.
        assertTrue(able, able.endsWith("200.00") || able.endsWith("200"))
        main.findViewById<View>(R.id.withdraw_btn).performClick()
        assertTrue(ShadowToast.getTextOfLatestToast().contains("500"))
    }

    @Test
    fun aWithdrawalMovesTheWallsCashIntoItsTotalAndAReopenedTabGetsThatBack() {
        CoinWallHandler.rewardType = 1
        openOfferWall()
        val row = taskRow("Solve 10 puzzles")!!
        row.performClick()
        TabsTestSupport.runUntil { tips(row) == "Completed" }
        main.findViewById<View>(R.id.withdraw_btn).performClick()
        TabsTestSupport.runUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Withdraw successfully") == true }

        val loaded = OfferWallManager.offerWallInfo
        TabsTestSupport.clickTab(main, R.id.layout_home)
        TabsTestSupport.clickTab(main, R.id.layout_offer_wall)
        // Waits for a new info object rather than a value, since the cached one stays until the
        // reload replaces it.
        TabsTestSupport.runUntil { OfferWallManager.offerWallInfo !== loaded }
        assertEquals(0.0, OfferWallManager.offerWallInfo!!.amount, 0.0)
        assertEquals(200.0, OfferWallManager.offerWallInfo!!.totalAmount, 0.0)
    }
}
