/*
 * Tests the currency points mall with a THB wallet. Every test opens the mall the way the game
 * bridge does: CustomWithdrawTask runs behind the login gate, and its success callback starts the
 * activity on the host. The test then taps the claim button and drives the withdraw dialog that
 * opens. RewardManager.customCoin is the shared coin balance. setUp puts it at 20, and single
 * tests overwrite it before opening the mall. Results are read from the test server: the user's
 * withdrawals, bound accounts and the requests it received.
 */
package com.rm.game.support.pointsmall

import android.view.View
import android.widget.ListView
import com.rm.game.support.common.RecordDialog
import app.ad.CurrencyPageSuccessCallback
import app.ad.RewardManager
import app.promo.reward.CustomWithdrawTask
import app.promo.reward.UserLoginGate
import com.google.android.material.textfield.TextInputEditText
import com.rm.game.support.R
import com.rm.game.support.SecondaryTestSupport
import com.rm.game.support.net.common.CallBackErrorListener
import com.rm.game.support.withdraw.WithdrawView_GOODS
import com.rm.game.support.withdraw.WithdrawView_THB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer

@RunWith(RobolectricTestRunner::class)
class PointsMallActivityTest {

    @Before
    fun setUp() {
        // A Thai wallet withdraws to TrueMoney through WithdrawView_THB.
        SecondaryTestSupport.start("THB")
        // 20 coins at the 0.01 rate used below are worth 0.2, above the 0.1 first item.
        RewardManager.customCoin = 20.0
    }

    @After
    fun tearDown() {
        SecondaryTestSupport.finish()
    }

    /** The currency mall as the game bridge opens it. */
    private fun openMall(): PointsMallActivity {
        val host = SecondaryTestSupport.host()
        UserLoginGate.instance.runWhenLoggedIn(
            CustomWithdrawTask(UserLoginGate.instance, 3, CurrencyPageSuccessCallback(host, 3), CallBackErrorListener { })
        )
        SecondaryTestSupport.runUntil { shadowOf(host).peekNextStartedActivity() != null }
        // Builds the mall from the intent the success callback started on the host.
        return SecondaryTestSupport.startedFrom(host, PointsMallActivity::class.java)
    }

    /** The currency mall with its THB account dialog up. */
    private fun openMallAndClaim(): Pair<PointsMallActivity, WithdrawView_THB> {
        val mall = openMall()
        // The first item (0.1, a newcomer item without tasks) is selected; 20 custom coins at 0.01
        // are worth 0.2.
        mall.findViewById<View>(R.id.balance_claim_btn).performClick()
        // The dialog is shown through a fragment transaction, so its view exists only after the
        // looper runs.
        SecondaryTestSupport.runUntil { SecondaryTestSupport.dialog(mall, WithdrawView_THB::class.java)?.view != null }
        return mall to SecondaryTestSupport.dialog(mall, WithdrawView_THB::class.java)!!
    }

    @Test
    fun aWithdrawalToAValidTrueMoneyNumberLandsInTheRecords() {
        val (mall, view) = openMallAndClaim()
        // Ten digits starting with 0, the form the THB view accepts.
        view.requireView().findViewById<TextInputEditText>(R.id.account_input_text).setText("0812345678")
        // img_ok checks the account and shows the confirm step. ensure_img_ok on that step is what
        // sends the withdrawal.
        view.requireView().findViewById<View>(R.id.img_ok).performClick()
        view.requireView().findViewById<View>(R.id.ensure_img_ok).performClick()

        SecondaryTestSupport.runUntil { SecondaryTestSupport.user().withdrawals.isNotEmpty() }
        val record = SecondaryTestSupport.user().withdrawals[0]
        assertEquals("custom_withdraw", record.getString("sysCode"))
        assertEquals("TrueMoney", record.getString("withdrawType"))
        // The record carries the item price, 0.1, not the whole 0.2 balance.
        assertEquals(0.1, record.getString("amount").toDouble(), 1e-9)
        assertEquals("0812345678", SecondaryTestSupport.user().accounts["TrueMoney"]!!
            .getJSONObject("exts").getString("payeeAccount"))
        // Back in the mall the item's price leaves the balance: 20 - 0.1 / 0.01 = 10 coins.
        SecondaryTestSupport.runUntil { RewardManager.customCoin < 19.0 }
        assertEquals(10.0, RewardManager.customCoin, 1e-3)
        // The page's own amount has also dropped below the original 0.2.
        assertTrue(mall.withdrawPageInfo.amount < 0.2)

        // The mall's record button lists it, under review.
        mall.findViewById<View>(R.id.balance_record_btn).performClick()
        SecondaryTestSupport.runUntil { SecondaryTestSupport.dialog(mall, RecordDialog::class.java)?.view != null }
        val records = SecondaryTestSupport.dialog(mall, RecordDialog::class.java)!!.requireView()
        // Exactly one row: the withdrawal made above.
        assertEquals(1, records.findViewById<ListView>(R.id.record_content).adapter.count)
    }

    @Test
    fun aMalformedNumberIsRefusedByTheDialogsOwnCheck() {
        val (_, view) = openMallAndClaim()
        // Server requests are counted before the tap, so any request sent despite the failed check
        // would change the count.
        val sentBefore = BackendServer.received().size
        // Six digits without the leading 0 should fail the dialog's local check.
        view.requireView().findViewById<TextInputEditText>(R.id.account_input_text).setText("812345")
        view.requireView().findViewById<View>(R.id.img_ok).performClick()

        assertEquals(view.getString(R.string.email_fail), ShadowToast.getTextOfLatestToast())
        // The input step stays visible, so the dialog did not move to its confirm step.
        assertEquals(View.VISIBLE, view.requireView().findViewById<View>(R.id.input_content).visibility)
        assertEquals(sentBefore, BackendServer.received().size)
        assertTrue(SecondaryTestSupport.user().withdrawals.isEmpty())
    }

    @Test
    fun aGiftCardOpensTheGoodsViewAndIsPaidOutToTheEmailGiven() {
        RewardManager.customCoin = 200.0 // worth 2.0, the gift card costs 1
        val mall = openMall()
        // Selecting the gift item makes the claim open the goods view instead of the THB one.
        mall.findViewById<View>(R.id.gift_item).performClick()
        mall.findViewById<View>(R.id.balance_claim_btn).performClick()
        SecondaryTestSupport.runUntil { SecondaryTestSupport.dialog(mall, WithdrawView_GOODS::class.java)?.view != null }
        val view = SecondaryTestSupport.dialog(mall, WithdrawView_GOODS::class.java)!!.requireView()
        view.findViewById<TextInputEditText>(R.id.account_input_text).setText("me@example.com")
        // Only img_ok is tapped here. The withdrawal is then awaited without the separate confirm
        // tap the THB flow needs.
        view.findViewById<View>(R.id.img_ok).performClick()

        SecondaryTestSupport.runUntil { SecondaryTestSupport.user().withdrawals.isNotEmpty() }
        val record = SecondaryTestSupport.user().withdrawals[0]
        assertEquals("GiftCard", record.getString("withdrawType"))
        // itemId 4 is the gift card item in the mall data the server returns.
        assertEquals(4, record.getInt("itemId"))
        SecondaryTestSupport.runUntil { RewardManager.customCoin < 199.0 }
        // 200 - 1 / 0.01 = 100 coins remain.
        assertEquals(100.0, RewardManager.customCoin, 1e-3)
    }

    @Test
    fun aBalanceBelowTheItemIsRefusedBeforeAnyDialog() {
        RewardManager.customCoin = 5.0 // worth 0.05 < 0.1
        val mall = openMall()
        mall.findViewById<View>(R.id.balance_claim_btn).performClick()
        // The toast comes from the mall's balance check, before any withdraw dialog is created.
        assertEquals(mall.getString(R.string.toast_amount_limit), ShadowToast.getTextOfLatestToast())
        assertEquals(null, SecondaryTestSupport.dialog(mall, WithdrawView_THB::class.java))
    }
}
