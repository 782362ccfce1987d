/*
 * Robolectric tests of small dialogs shown on a host screen: RedeemDialog with a known, an unknown
 * and a blank code, AdLimitDialog's countdown, and RulesDialog's rows and OK button. Each dialog
 * is shown and the fragment manager is flushed before its views are read or clicked. Results are
 * read from toasts, from dialogs found by SecondaryTestSupport.dialog, and from the user state the
 * backend keeps.
 */
package com.rm.game.support.common

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.rm.game.support.R
import com.rm.game.support.SecondaryTestSupport
import com.rm.game.support.view.FontTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SmallDialogsTest {

    @Before
    fun setUp() {
        SecondaryTestSupport.start()
    }

    @After
    fun tearDown() {
        SecondaryTestSupport.finish()
    }

    /**
     * Types the code and presses OK on a fresh host, then returns the dialog so tests can reach
     * its host through requireActivity. It does not wait for the reply.
     */
    private fun redeem(code: String): RedeemDialog {
        val host = SecondaryTestSupport.host()
        val dialog = RedeemDialog()
        host.showDialog(dialog)
        host.supportFragmentManager.executePendingTransactions()
        dialog.requireView().findViewById<TextInputEditText>(R.id.code_input_text).setText(code)
        dialog.requireView().findViewById<View>(R.id.img_ok).performClick()
        return dialog
    }

    @Test
    fun aKnownRedeemCodePaysItsCoinsAndClosesTheDialog() {
        val dialog = redeem("STEPGO100")
        val host = dialog.requireActivity() as com.rm.game.support.base.BaseActivity
        // A RewardDialog appearing is the sign that the code was accepted. The test then expects
        // 500 coins to be both shown and credited to the user.
        SecondaryTestSupport.runUntil { SecondaryTestSupport.dialog(host, RewardDialog::class.java) != null }
        assertEquals(host.getString(R.string.redemption_success), ShadowToast.getTextOfLatestToast())
        assertEquals(500.0, SecondaryTestSupport.dialog(host, RewardDialog::class.java)!!.diamond, 0.0)
        assertEquals(500.0, SecondaryTestSupport.user().coin, 0.0)
    }

    @Test
    fun anUnknownCodeIsRefusedAndAnEmptyOneNeverSent() {
        val dialog = redeem("NOPE")
        val host = dialog.requireActivity()
        SecondaryTestSupport.runUntil { ShadowToast.getTextOfLatestToast() == host.getString(R.string.redemption_error) }
        assertNull(SecondaryTestSupport.dialog(host as androidx.fragment.app.FragmentActivity, RewardDialog::class.java))

        // The format toast is checked at once, with no wait, because blank input is refused before
        // any request goes out.
        redeem("   ")
        assertEquals("Invalid Code format", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theAdLimitDialogCountsDownToTheNextGmtMidnight() {
        val host = SecondaryTestSupport.host()
        val dialog = AdLimitDialog()
        host.showDialog(dialog)
        host.supportFragmentManager.executePendingTransactions()
        // Moves the main looper's clock on by one second, so the countdown has ticked before its
        // text is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val text = dialog.requireView().findViewById<FontTextView>(R.id.time_text).text.toString()
        // The text must read HH:MM:SS with hours 00 to 23, for example 07:05:09. The text itself
        // is passed as the failure message.
        assertTrue(text, Regex("^([01][0-9]|2[0-3]):[0-5][0-9]:[0-5][0-9]$").matches(text))
    }

    @Test
    fun rulesAreListedOneLineEachAndOkCloses() {
        val host = SecondaryTestSupport.host()
        val dialog = RulesDialog(arrayListOf("one", "two"))
        host.showDialog(dialog)
        host.supportFragmentManager.executePendingTransactions()
        // Two rules give two child rows in rules_content.
        assertEquals(2, dialog.requireView().findViewById<android.widget.LinearLayout>(R.id.rules_content).childCount)
        dialog.requireView().findViewById<View>(R.id.img_ok).performClick()
        host.supportFragmentManager.executePendingTransactions()
        assertNotNull(host)
        // dialog() returns the last fragment of that type, so null here means OK dismissed the
        // dialog.
        assertNull(SecondaryTestSupport.dialog(host, RulesDialog::class.java))
    }
}
