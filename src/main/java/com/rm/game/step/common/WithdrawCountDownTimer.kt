/*
 * Counts down in one-second steps, writing the remaining time as mm:ss into the money-rain
 * dialog's time label and dismissing that dialog when the time is up.
 */
package com.rm.game.step.common

import android.os.CountDownTimer
import com.rm.game.step.R.id
import com.rm.game.support.view.FontTextView
import java.text.DecimalFormat

class WithdrawCountDownTimer(
    millisInFuture: Long,
    private val dialog: MoneyRainWithdrawDialog,
) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        dialog.dismiss()
    }

    override fun onTick(millisUntilFinished: Long) {
        // For 125000 ms left this gives 2 minutes and 5 seconds, shown as "02:05".
        val minutes = millisUntilFinished / 1000 / 60
        val seconds = millisUntilFinished / 1000 % 60
        val formater = DecimalFormat("00")
        dialog.requireView().findViewById<FontTextView>(id.withdraw_time_text).text =
            "${formater.format(minutes)}:${formater.format(seconds)}"
    }
}
