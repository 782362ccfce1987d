/*
 * Feeds candidate accounts to each withdraw dialog and reports whether it moved on to its confirm
 * step. The THB, PHP, IDR and NOR views are covered. accepts shows the dialog on the shared host,
 * fills in the account and, if given, the name, taps OK, then reads ensure_content's visibility
 * before dismissing. Every check uses a newly built dialog, so one check's state cannot carry into
 * the next.
 */
package com.rm.game.support.withdraw

import android.view.View
import androidx.fragment.app.DialogFragment
import app.model.withdraw.RewardType
import app.model.withdraw.WithdrawInfo
import com.google.android.material.textfield.TextInputEditText
import com.rm.game.support.R
import com.rm.game.support.SecondaryTestSupport
import com.rm.game.support.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The account checks each withdraw dialog runs before it lets the user confirm. */
@RunWith(RobolectricTestRunner::class)
class WithdrawViewRulesTest {
    private lateinit var host: BaseActivity
    private val info = WithdrawInfo(1.0, RewardType.ad_rebate, 1, "", "")

    @Before
    fun setUp() {
        SecondaryTestSupport.start()
        host = SecondaryTestSupport.host()
    }

    @After
    fun tearDown() {
        SecondaryTestSupport.finish()
    }

    /** Types the account (and name) and taps OK; true when the dialog moved to its confirm step. */
    private fun accepts(dialog: DialogFragment, account: String, name: String? = null, ok: Int = R.id.img_ok): Boolean {
        host.showDialog(dialog)
        host.supportFragmentManager.executePendingTransactions()
        val view = dialog.requireView()
        view.findViewById<TextInputEditText>(R.id.account_input_text).setText(account)
        if (name != null) view.findViewById<TextInputEditText>(R.id.name_input_text).setText(name)
        // Clears earlier toasts, so a toast read after this call comes from this tap.
        ShadowToast.reset()
        view.findViewById<View>(ok).performClick()
        val confirmed = view.findViewById<View>(R.id.ensure_content).visibility == View.VISIBLE
        // dismissAllowingStateLoss does not throw if the host has already saved its state.
        dialog.dismissAllowingStateLoss()
        return confirmed
    }

    @Test
    fun trueMoneyNeedsTenDigitsStartingWith0() {
        // Surrounding spaces still pass, so the check sees the 10 digits inside them.
        assertEquals(true, accepts(WithdrawView_THB(null, info) {}, " 0812345678 "))
        assertEquals(false, accepts(WithdrawView_THB(null, info) {}, "812345678"))
        // Eleven digits fail too, so the length must be exactly 10.
        assertEquals(false, accepts(WithdrawView_THB(null, info) {}, "08123456789"))
        // The last refusal leaves a toast for the user.
        assertNotEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun lazadaTakes09AndNineDigitsOrAnEmail() {
        assertEquals(true, accepts(WithdrawView_PHP(null, info) {}, "09123456789"))
        assertEquals(true, accepts(WithdrawView_PHP(null, info) {}, "juan.dela-cruz@mail.ph"))
        // Ten digits, one short of the accepted eleven, fail.
        assertEquals(false, accepts(WithdrawView_PHP(null, info) {}, "0912345678"))
        // An address whose domain has no dot is refused.
        assertEquals(false, accepts(WithdrawView_PHP(null, info) {}, "juan@mail"))
    }

    @Test
    fun danaNeeds08AndADigitsRunPlusAName() {
        assertEquals(true, accepts(WithdrawView_IDR(null, info) {}, "081234567", "Budi"))
        assertEquals(false, accepts(WithdrawView_IDR(null, info) {}, "071234567", "Budi"))
        // A two-letter name fails where a four-letter one passes.
        assertEquals(false, accepts(WithdrawView_IDR(null, info) {}, "081234567", "Bu"))
    }

    @Test
    fun paypalAndGiftCardsNeedAnEmail() {
        // The NOR view takes only the info and the callback, with no leading null.
        assertEquals(true, accepts(WithdrawView_NOR(info) {}, "someone@example.com"))
        assertEquals(false, accepts(WithdrawView_NOR(info) {}, "someone@"))
    }
}
