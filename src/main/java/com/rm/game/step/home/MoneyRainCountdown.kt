/*
 * Counts down to the next money rain, rewriting the timer text every second as zero-padded minutes
 * and seconds. When time runs out, it resets the fragment's money rain state from the shared info.
 */
package com.rm.game.step.home

import android.os.CountDownTimer
import app.ad.MoneyRainState
import com.rm.game.step.R.id
import com.rm.game.support.view.FontTextView
import java.text.DecimalFormat

class MoneyRainCountdown(millisInFuture: Long, private val fragment: HomeFragment) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Truncates to whole seconds. For example, 125900 ms gives 125 s, which is shown as 02:05.
        val total: Long = millisUntilFinished / 1000
        val minute: Long = total / 60
        val second: Long = total % 60
        fragment.view!!.findViewById<FontTextView>(id.money_rain_time_text).text =
            "${DecimalFormat("00").format(minute)}:${DecimalFormat("00").format(second)}"
    }

    override fun onFinish() {
        fragment.resetMoneyRainState(MoneyRainState.moneyRainInfo!!)
    }
}
