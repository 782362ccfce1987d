/*
 * Robolectric tests of GiftActivity and its task list. They cover taking a finished task, making
 * the ad task claimable by watching rewarded videos, tying the sign-in countdown to its row and
 * page, the address form rule, and sending the address asked for on a first visit. Most tests
 * build the page and wait until giftTaskAdapter is set, then read shopTaskBean and check toasts,
 * preferences and the user state the backend keeps. The ad test instead launches the app's home
 * screen first and closes it in finally.
 */
package com.rm.game.support.gift

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ad.AdController
import app.ui.util.PrefsStore
import com.rm.game.step.home.HomeTestSupport
import com.google.android.material.textfield.TextInputEditText
import com.rm.game.support.R
import com.rm.game.support.SecondaryTestSupport
import com.rm.game.support.gift.adapter.GiftTaskAdapter
import com.rm.game.support.gift.dialog.ReceivingAddressDialog
import com.rm.game.support.net.bean.ShopTaskBean
import com.rm.game.support.net.bean.TaskInfo
import com.rm.game.support.net.bean.UserInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GiftActivityTest {

    @Before
    fun setUp() {
        SecondaryTestSupport.start()
    }

    @After
    fun tearDown() {
        SecondaryTestSupport.finish()
    }

    @Test
    fun aFinishedGiftTaskCanBeTakenAndSpeedsUpTheDelivery() {
        val gift = Robolectric.buildActivity(GiftActivity::class.java).setup().get()
        // The adapter is set only once the tasks have loaded, so this wait is what makes
        // shopTaskBean readable below.
        SecondaryTestSupport.runUntil { gift.giftTaskAdapter != null }
        val list = gift.findViewById<RecyclerView>(R.id.shop_task_content)
        assertTrue(list.adapter!!.itemCount > 0)
        // The stand-in's invite task is done (3 friends of 1), so it can be taken.
        val invite = gift.shopTaskBean!!.taskList!!.first { it.gameCode == "invite" }
        // The take is confirmed first by the task id reaching shopTasksTaken on the backend, then
        // by the acceleration toast.
        gift.OnItemTaskTake(0, invite)
        SecondaryTestSupport.runUntil { SecondaryTestSupport.user().shopTasksTaken.contains(invite.id) }
        SecondaryTestSupport.runUntil { ShadowToast.getTextOfLatestToast() == gift.getString(R.string.delivery_been_accelerated) }
        // 0.125 is one eighth, the progress expected after this single take.
        assertEquals(0.125, SecondaryTestSupport.user().shopProgress, 1e-9)
    }

    @Test
    fun videosWatchedForTheAdTaskMakeItClaimable() {
        // Signed in from Splash; Main's TopOn ads report each reward to the backend (S2S callback).
        HomeTestSupport.launchHome()
        try {
            val gift = Robolectric.buildActivity(GiftActivity::class.java).setup().get()
            SecondaryTestSupport.runUntil { gift.giftTaskAdapter != null }
            val task = gift.shopTaskBean!!.taskList!!.first { it.gameCode == "ad_num" }
            // One ad per level of the task. Each round waits until a rewarded ad is ready before
            // asking the page to show one.
            repeat(task.levels) {
                SecondaryTestSupport.runUntil { AdController.instance!!.rewardedAd.isAdReady() }
                gift.OnItemWatchAd(0, task)
            }
            // The rewards reach the backend separately, so the count is awaited rather than read
            // straight after the loop.
            SecondaryTestSupport.runUntil { SecondaryTestSupport.user().adsToday >= task.levels }
            // A fresh page is built because the first page's list was loaded before any ads were
            // counted.
            val again = Robolectric.buildActivity(GiftActivity::class.java).setup().get()
            SecondaryTestSupport.runUntil { again.giftTaskAdapter != null }
            val row = again.findViewById<RecyclerView>(R.id.shop_task_content).getChildAt(0)
            // The first row of the new list must now offer the claim text.
            assertEquals(again.getString(R.string.claim), row.findViewById<TextView>(R.id.tv_claim).text.toString())
        } finally {
            HomeTestSupport.close()
        }
    }

    @Test
    fun theSignInCountdownRunsOnceAndStopsOnlyWithItsRowOrThePage() {
        val page = Robolectric.buildActivity(GiftActivity::class.java).setup()
        val gift = page.get()
        SecondaryTestSupport.runUntil { gift.giftTaskAdapter != null }
        // Two hand-made tasks put sign-in at position 0 and invite at position 1. ShopTaskBean
        // wraps the same list.
        val tasks = arrayListOf(TaskInfo(1, "Sign in", 2, 7, gameCode = "sign_in"), TaskInfo(2, "Invite", 0, 1, gameCode = "invite"))
        val adapter = GiftTaskAdapter(gift, tasks, ShopTaskBean(tasks)).apply { setSignLeftTime(60) }
        val list = gift.findViewById<RecyclerView>(R.id.shop_task_content)
        list.adapter = adapter
        gift.giftTaskAdapter = adapter
        // Lets the list lay out, so the view holders for positions 0 and 1 exist when they are
        // looked up below.
        ShadowLooper.idleMainLooper()
        // A refresh binds the sign-in row again.
        adapter.onBindViewHolder(list.findViewHolderForAdapterPosition(0) as GiftTaskAdapter.TaskViewHolder, 0)

        // The invite row leaving the screen leaves the countdown running.
        adapter.onViewDetachedFromWindow(list.findViewHolderForAdapterPosition(1) as GiftTaskAdapter.TaskViewHolder)
        // Two seconds of main-looper time give the countdown room to tick. Staying under 59_000
        // shows it kept running after the invite row was detached.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(adapter.signLeftTime < 59_000)

        // Closing the page leaves no countdown running.
        page.pause().stop().destroy()
        // The value right after destroy is the baseline; it must stay the same while two more
        // seconds pass.
        val left = adapter.signLeftTime
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(left, adapter.signLeftTime)
    }

    @Test
    fun theAddressFormNeedsAllThreeFields() {
        // A phone made only of a space fails just like an empty name, so a blank field counts as
        // missing.
        assertTrue(ReceivingAddressDialog.isComplete(UserInformation("Ana", "0812", "Main St 1")))
        assertFalse(ReceivingAddressDialog.isComplete(UserInformation("Ana", " ", "Main St 1")))
        assertFalse(ReceivingAddressDialog.isComplete(UserInformation("", "0812", "Main St 1")))
    }

    @Test
    fun theFirstVisitAsksForTheAddressAndSendsIt() {
        val gift = Robolectric.buildActivity(GiftActivity::class.java).setup().get()
        // start() clears the preferences, so no address is cached and the form is expected to open
        // with no user action.
        SecondaryTestSupport.runUntil { SecondaryTestSupport.dialog(gift, ReceivingAddressDialog::class.java)?.view != null }
        val form = SecondaryTestSupport.dialog(gift, ReceivingAddressDialog::class.java)!!.requireView()
        form.findViewById<TextInputEditText>(R.id.name_input_text).setText("Ana")
        form.findViewById<TextInputEditText>(R.id.phone_input_text).setText("0812000000")
        form.findViewById<TextInputEditText>(R.id.address_input_text).setText("Main St 1")
        form.findViewById<View>(R.id.tv_confirm).performClick()
        // Sent to the shop, then cached for the delivery dialog.
        SecondaryTestSupport.runUntil { PrefsStore.prefs.getString("KEY_USER_INFORMATION", "")!!.contains("Ana") }
        // Besides the cached copy, the backend must hold the address field as it was sent.
        assertEquals("Main St 1", SecondaryTestSupport.user().address!!.getString("address"))
    }
}
