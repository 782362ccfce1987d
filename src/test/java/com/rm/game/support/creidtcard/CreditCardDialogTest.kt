/*
 * Robolectric tests of the credit-card dialogs. CreditCardGuideDialog's OK opens EmailBingDialog,
 * whose submitted email is stored for the user and closes the guide through its callback;
 * CreditCardDialog then loads and shows the card. Without a card the mask stays visible.
 * Dismissing the dialog before its reply arrives must still remove its LoadingDialog.
 */
package com.rm.game.support.creidtcard

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.rm.game.support.R
import com.rm.game.support.SecondaryTestSupport
import com.rm.game.support.common.EmailBingDialog
import com.rm.game.support.view.FontTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreditCardDialogTest {

    @Before
    fun setUp() {
        SecondaryTestSupport.start()
    }

    @After
    fun tearDown() {
        SecondaryTestSupport.finish()
    }

    @Test
    fun theGuideBindsAnEmailAndTheCardDialogThenShowsTheCard() {
        val host = SecondaryTestSupport.host()
        var guideClosed = false
        host.showDialog(CreditCardGuideDialog { guideClosed = true })
        host.supportFragmentManager.executePendingTransactions()
        SecondaryTestSupport.dialog(host, CreditCardGuideDialog::class.java)!!.requireView()
            .findViewById<View>(R.id.img_ok).performClick()
        // The bind dialog must already be present right after the click, with no looper wait.
        val bind = SecondaryTestSupport.dialog(host, EmailBingDialog::class.java)!!
        bind.requireView().findViewById<TextInputEditText>(R.id.account_input_text).setText("me@example.com")
        bind.requireView().findViewById<View>(R.id.img_ok).performClick()
        // The guide's callback firing is the sign that the email was accepted. After that the
        // stored email is read from the backend's user state.
        SecondaryTestSupport.runUntil { guideClosed }
        assertEquals("me@example.com", SecondaryTestSupport.user().email)

        val card = CreditCardDialog(arrayOf())
        host.showDialog(card)
        // With no flush here, the wait covers both the view being created and the reply arriving.
        // A 16-character number marks the card as loaded.
        SecondaryTestSupport.runUntil {
            card.view?.findViewById<FontTextView>(R.id.card_number_text)?.text?.length == 16
        }
        assertEquals("DEADLINE: 12/29", card.requireView().findViewById<FontTextView>(R.id.dead_line_text).text.toString())
        // With a card the mask is gone; the next test, which binds no email, expects it to stay
        // visible.
        assertEquals(View.GONE, card.requireView().findViewById<View>(R.id.mask).visibility)
    }

    @Test
    fun withoutACardTheDialogIsMasked() {
        val host = SecondaryTestSupport.host()
        val card = CreditCardDialog(arrayOf())
        host.showDialog(card)
        SecondaryTestSupport.runUntil { card.view?.findViewById<View>(R.id.mask)?.visibility == View.VISIBLE }
        assertTrue(card.requireView().findViewById<FontTextView>(R.id.card_number_text).text.isEmpty())
    }

    @Test
    fun closedBeforeTheReplyTheLoaderIsStillHidden() {
        val host = SecondaryTestSupport.host()
        val card = CreditCardDialog(arrayOf())
        host.showDialog(card)
        host.supportFragmentManager.executePendingTransactions()
        // The LoadingDialog is up as soon as the card dialog is shown, before any reply.
        assertTrue(host.supportFragmentManager.findFragmentByTag("LoadingDialog") != null)
        card.dismiss()
        host.supportFragmentManager.executePendingTransactions()
        // The wait ends only once the loader is gone, so a loader left behind by the early dismiss
        // keeps this test from passing.
        SecondaryTestSupport.runUntil { host.supportFragmentManager.findFragmentByTag("LoadingDialog") == null }
    }
}
