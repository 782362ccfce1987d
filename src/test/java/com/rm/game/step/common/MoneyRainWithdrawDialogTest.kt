/*
 * Builds MoneyRainWithdrawDialog directly in a bare BaseActivity from a MoneyRainWithdrawInfo and
 * a countdown in milliseconds, then reads its views. The cases cover the OK button text chosen by
 * the claimable flag, and the grade medal, shown for grade 1 or 2 and hidden for 0. They also
 * cover a withdrawn button that ignores taps, and the dialog removing itself once its countdown
 * runs out on the main looper clock.
 */
package com.rm.game.step.common

import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.ad.WalletState
import app.ui.util.PrefsStore
import com.obraren.sceneadsdk.base.beans.wx.UserLoginResult
import com.rm.game.step.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.net.bean.MoneyRainWithdrawInfo
import com.rm.game.support.view.FontTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The money-rain reward dialog: button by claimability, medal by grade, closing when time is up. */
@RunWith(RobolectricTestRunner::class)
class MoneyRainWithdrawDialogTest {

    private lateinit var activity: BaseActivity

    @Before
    fun start() {
        PrefsStore.prefs.edit().clear().commit()
        // A fresh, empty UserLoginResult, so account values left by another test are not seen.
        WalletState.instance.loginResult = UserLoginResult()
        activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    }

    /**
     * Sixty seconds by default keeps the dialog up while a test reads it. The idle commits the
     * show.
     */
    private fun show(info: MoneyRainWithdrawInfo, millis: Long = 60_000): MoneyRainWithdrawDialog {
        val dialog = MoneyRainWithdrawDialog(millis, info)
        activity.showDialog(dialog)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun text(dialog: MoneyRainWithdrawDialog, id: Int) =
        dialog.requireView().findViewById<FontTextView>(id).text.toString()

    @Test
    fun claimableRewardOffersWithdrawAndShowsItsMedal() {
        val dialog = show(MoneyRainWithdrawInfo(1200, 0.3, 1000.0, true, 2))
        assertEquals(activity.getString(R.string.withdraw), text(dialog, R.id.ok_btn_text))
        // The reward text starts with the first argument followed by ≈; the amount after it is not
        // pinned here.
        assertTrue(text(dialog, R.id.reward_text).startsWith("1200≈"))
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<ImageView>(R.id.money_rain_grade).visibility)
        // With 60 seconds left the time reads 01:00 or, once a tick has passed, 00:59 and lower,
        // so the pattern accepts minutes 00 or 01.
        assertTrue(text(dialog, R.id.withdraw_time_text).matches(Regex("0[01]:[0-5]\\d")))
    }

    @Test
    fun takenRewardIsWithdrawnAndNoGradeHidesTheMedal() {
        val dialog = show(MoneyRainWithdrawInfo(300, 0.0, 1000.0, false, 0))
        assertEquals(activity.getString(R.string.withdrawn), text(dialog, R.id.ok_btn_text))
        assertEquals(View.GONE, dialog.requireView().findViewById<ImageView>(R.id.money_rain_grade).visibility)
        // a grey button does nothing
        dialog.requireView().findViewById<ImageView>(R.id.img_ok).performClick()
        // Still added after the tap, so the tap neither withdrew nor closed it.
        assertTrue(dialog.isAdded)
    }

    @Test
    fun closesWhenTheClaimWindowEnds() {
        val dialog = show(MoneyRainWithdrawInfo(1200, 0.3, 1000.0, true, 1), millis = 3_000)
        // Four seconds of looper time pass the 3-second countdown, after which the dialog must be
        // removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(dialog.isAdded)
    }
}
