/*
 * Checks that the PHP and BRL withdraw views, opened without a bound account, hand over to their
 * bind dialog. The account is bound on the test server, and the bound account then shows on the
 * confirm step. bindThrough runs the whole flow for one view. It also counts KeyboardHeightWatcher
 * listeners on the host window before the view opens, after binding and after dismissal, so a
 * watcher left behind by a closed dialog shows up as an extra listener.
 */
package com.rm.game.support.withdraw

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import app.model.withdraw.RewardType
import app.model.withdraw.WithdrawInfo
import app.ui.util.KeyboardHeightWatcher
import com.google.android.material.textfield.TextInputEditText
import com.rm.game.support.R
import com.rm.game.support.SecondaryTestSupport
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.common.BREmailBindDialog
import com.rm.game.support.common.PHEmailBindDialog
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The PagBank and Lazada bind dialogs, opened by their withdraw views when no account is bound. */
@RunWith(RobolectricTestRunner::class)
class BindDialogsTest {
    /**
     * One WithdrawInfo is shared by both views. Its 1.0 amount and ad_rebate type are what the
     * views open with.
     */
    private val info = WithdrawInfo(1.0, RewardType.ad_rebate, 1, "", "")

    @Before
    fun setUp() {
        SecondaryTestSupport.start()
    }

    @After
    fun tearDown() {
        SecondaryTestSupport.finish()
    }

    /** Keyboard watchers listening on the host's window. */
    private fun watchers(host: Activity): Int {
        // Reads ViewTreeObserver's private global-layout listener list by reflection. A null list
        // means no listener was ever added, and counts as 0.
        val observer = host.window.decorView.viewTreeObserver
        val listeners = ViewTreeObserver::class.java.getDeclaredField("mOnGlobalLayoutListeners").apply { isAccessible = true }.get(observer) ?: return 0
        // mData is the backing list inside the framework's listener array. Only
        // KeyboardHeightWatcher entries are counted.
        val data = listeners.javaClass.getDeclaredField("mData").apply { isAccessible = true }.get(listeners) as List<*>
        return data.count { it is KeyboardHeightWatcher }
    }

    private fun bindThrough(view: BaseDialog, bindType: Class<out BaseDialog>, account: String, type: String) {
        val host = SecondaryTestSupport.host()
        // Baseline taken before the view opens, so watchers the host already carries are left out
        // of the later differences.
        val watchersBefore = watchers(host)
        host.showDialog(view)
        host.supportFragmentManager.executePendingTransactions()
        // The bind dialog is opened by the withdraw view itself, so it is looked up on the host
        // rather than created here.
        val bind = SecondaryTestSupport.dialog(host, bindType)!!
        bind.requireView().findViewById<View>(R.id.register_tips_btn_yes).performClick()
        bind.requireView().findViewById<TextInputEditText>(R.id.account_input_text).setText(account)
        bind.requireView().findViewById<View>(R.id.input_btn_yes).performClick()

        // Bound on the pay service, the withdraw view moves on to its confirm step with the account.
        SecondaryTestSupport.runUntil { view.requireView().findViewById<View>(R.id.ensure_content).visibility == View.VISIBLE }
        // The confirm step must show the exact account typed into the bind dialog.
        assertEquals(account, view.requireView().findViewById<TextView>(R.id.ensure_account).text.toString())
        // The type key names the account entry the server stores for each view.
        assertEquals(account, SecondaryTestSupport.user().accounts[type]!!.getJSONObject("exts").getString("payeeAccount"))
        // The closed bind dialog's keyboard watcher is gone; the withdraw view's stays until it closes.
        assertEquals(1, watchers(host) - watchersBefore)
        view.dismiss()
        host.supportFragmentManager.executePendingTransactions()
        // Dismissing the withdraw view brings the count back to the baseline.
        assertEquals(watchersBefore, watchers(host))
    }

    @Test
    fun theLazadaViewBindsThroughItsBindDialog() {
        bindThrough(WithdrawView_PHP(null, info) {}, PHEmailBindDialog::class.java, "09123456789", "LAZADA")
    }

    @Test
    fun thePagBankViewBindsThroughItsBindDialog() {
        bindThrough(WithdrawView_BRL(null, info) {}, BREmailBindDialog::class.java, "ana@example.com.br", "PagBank")
    }
}
