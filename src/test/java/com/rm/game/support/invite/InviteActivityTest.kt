/*
 * Drives the invite page end to end under Robolectric. Each test opens it the way the app does: it
 * queues an invite-withdraw start task behind the login gate, then builds InviteActivity from the
 * intent that task's success callback started on the shared host. Tests then read the page's
 * texts, list and dialogs. The ad rebate program is switched on through the wallet config map
 * before the page opens. The last test calls the record dialog's load callbacks directly to check
 * paging. SecondaryTestSupport.start and finish bracket every test.
 */
package com.rm.game.support.invite

import android.widget.ListView
import app.ad.InvitePageSuccessCallback
import app.ad.WalletState
import app.promo.reward.InviteWithdrawStartTask
import app.promo.reward.UserLoginGate
import com.rm.game.support.R
import com.rm.game.support.SecondaryTestSupport
import com.rm.game.support.net.bean.CoinInvitedRecordInfo
import com.rm.game.support.net.bean.CoinInvitedRecord
import com.rm.game.support.net.common.CallBackErrorListener
import com.rm.game.support.view.FontTextView
import d.q.a.b.invite.RecordLoadCallback
import d.q.a.b.invite.RecordLoadErrorCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InviteActivityTest {

    @Before
    fun setUp() {
        SecondaryTestSupport.start()
    }

    @After
    fun tearDown() {
        SecondaryTestSupport.finish()
    }

    /**
     * Returns the activity already taken through setup(). The recreate test uses invitePage
     * instead, because it needs the controller itself.
     */
    private fun openInvitePage(): InviteActivity = invitePage().get()

    private fun invitePage(): ActivityController<InviteActivity> {
        val host = SecondaryTestSupport.host()
        // InvitePageSuccessCallback on the host is what starts the activity, so nothing is
        // launched directly here. The next line waits for that launch.
        UserLoginGate.instance.runWhenLoggedIn(
            InviteWithdrawStartTask(UserLoginGate.instance, InvitePageSuccessCallback(host), CallBackErrorListener { })
        )
        // peek leaves the pending intent in place. nextStartedActivity can then take it on the
        // next line and build the activity from it, extras included.
        SecondaryTestSupport.runUntil { shadowOf(host).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(InviteActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    }

    @Test
    fun theInvitePageShowsTheServersInviteData() {
        val page = openInvitePage()
        // The stand-in's user has 3 invited friends, 2 of them rewarded.
        assertEquals(page.getString(R.string.reward_invite_num, 2), page.findViewById<FontTextView>(R.id.friends_text).text.toString())
        assertEquals(page.getString(R.string.num_of_friends, 3), page.findViewById<FontTextView>(R.id.invite_friends_num_text).text.toString())
        // The list has one row per invited friend, so its count matches the total of 3, not the 2
        // rewarded ones.
        assertEquals(3, page.findViewById<ListView>(R.id.invite_friends_content).adapter.count)
        // Without the friends' ad rebate program the coin-invite dialog stays closed.
        assertNull(SecondaryTestSupport.dialog(page, CoinInviteDialog::class.java))
    }

    @Test
    fun withTheAdRebateProgramOnTheCoinInviteDialogOpensWithItsPage() {
        // Set before opening the page, so the flag is already in the config map when the page
        // starts.
        WalletState.instance.configMap = mapOf("invitation_ad_rebate" to 1)
        val page = openInvitePage()
        // The dialog is added through a fragment transaction. Waiting for its view keeps
        // requireView below from throwing.
        SecondaryTestSupport.runUntil { SecondaryTestSupport.dialog(page, CoinInviteDialog::class.java)?.view != null }
        val dialog = SecondaryTestSupport.dialog(page, CoinInviteDialog::class.java)!!
        val view = dialog.requireView()
        assertEquals(
            page.getString(R.string.number_of_friends) + ":" + dialog.coinInviteInfo.invitedUserNum,
            view.findViewById<FontTextView>(R.id.number_of_friends).text.toString()
        )
        assertEquals(dialog.coinInviteInfo.invitedAdRebates.size, view.findViewById<ListView>(R.id.invite_friends_content).adapter.count)

        // Claiming today's friends' ad coins pays them and switches the card to its countdown.
        view.findViewById<FontTextView>(R.id.today_reward_claim_btn).performClick()
        // adCoinTake turns true once the claim is handled. Only then is the reward dialog looked
        // up.
        SecondaryTestSupport.runUntil { dialog.coinInviteInfo.adCoinTake }
        assertNotNull(SecondaryTestSupport.dialog(page, com.rm.game.support.common.RewardDialog::class.java))
    }

    @Test
    fun aRecreatedInvitePageGetsItsCoinInviteDialogBack() {
        WalletState.instance.configMap = mapOf("invitation_ad_rebate" to 1)
        // Keeps the controller rather than the activity, so recreate can run on it below.
        val page = invitePage()
        SecondaryTestSupport.runUntil { SecondaryTestSupport.dialog(page.get(), CoinInviteDialog::class.java)?.view != null }
        // Read before recreation, to compare with what the restored dialog shows.
        val friends = SecondaryTestSupport.dialog(page.get(), CoinInviteDialog::class.java)!!.coinInviteInfo.invitedUserNum

        // recreate destroys and rebuilds the activity with its saved state. The old page reference
        // is stale from here on.
        val restored = page.recreate().get()
        SecondaryTestSupport.runUntil { SecondaryTestSupport.dialog(restored, CoinInviteDialog::class.java)?.view != null }
        // A restored dialog plus a second one opened by the new page's start-up would make this
        // count 2, not 1.
        val dialogs = restored.supportFragmentManager.fragments.filterIsInstance<CoinInviteDialog>()
        assertEquals(1, dialogs.size)
        assertEquals(
            restored.getString(R.string.number_of_friends) + ":" + friends,
            dialogs[0].requireView().findViewById<FontTextView>(R.id.number_of_friends).text.toString()
        )
    }

    @Test
    fun aRecordPageAppendsAndAdvancesWhileAFailedOneLeavesThePageNumber() {
        val page = openInvitePage()
        val first = arrayListOf(CoinInvitedRecordInfo(1.0, "2024-01-01", "ad"))
        val dialog = CoinInviteRecordDialog(first)
        page.showDialog(dialog)
        page.supportFragmentManager.executePendingTransactions()
        // Built over the same list the dialog holds. Records appended by the success callback
        // therefore show up in adapter.count.
        val adapter = CoinInviteRecordDialog.CoinInvitedRecordAdapter(page, dialog.recordList)
        // Created through the dialog instance, as Kotlin requires for an inner class.
        val loader = dialog.RecordLoader()

        // Set by hand to mimic a request in flight. Each callback below is checked to clear it.
        loader.loading = true
        // A null error goes through the error path. pageNumber stays at 1, so the same page is
        // asked for again.
        RecordLoadErrorCallback(loader, page).onError(null)
        assertFalse(loader.loading)
        assertEquals(1, dialog.pageNumber)

        loader.loading = true
        // One new record is appended to the one shown (1 + 1 = 2 rows), and pageNumber moves from
        // 1 to 2.
        RecordLoadCallback(dialog, adapter, loader, page)
            .onSuccess(CoinInvitedRecord(arrayListOf(CoinInvitedRecordInfo(2.0, "2024-01-02", "invite"))))
        assertFalse(loader.loading)
        assertEquals(2, dialog.pageNumber)
        assertEquals(2, adapter.count)
    }
}
