/*
 * Runs a timer that ticks every 1000 ms and writes the remaining time as HH:MM:SS into the owning
 * AdLimitDialog's time_text view. When it finishes, it requests the enter config again and
 * dismisses that dialog.
 */
package com.rm.game.support.common

import android.annotation.SuppressLint
import android.os.CountDownTimer
import app.ad.ConfigRepository
import com.rm.game.support.R
import com.rm.game.support.view.FontTextView
import java.text.DecimalFormat

class DailyLimitCountDownTimer(
    millisInFuture: Long,
    private val dialog: AdLimitDialog
) : CountDownTimer(millisInFuture, 1000) {

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // Example: 30,580,000 ms becomes 30580 s, giving hour 8, then minute 29 from the remaining
        // 1740 s, and second 40, so the text is "08:29:40"; hours are not capped, and "00" only
        // pads to two digits.
        var time = millisUntilFinished / 1000
        val hour = time / (60 * 60)
        time -= (hour * 60 * 60)
        val minute = time / 60
        time -= (minute * 60)
        val second = time
        val decimalFormat = DecimalFormat("00")
        val timeText =
            decimalFormat.format(hour) + ":" + decimalFormat.format(minute) + ":" + decimalFormat.format(
                second
            )
        dialog.view!!.findViewById<FontTextView>(R.id.time_text).text = timeText
    }

    override fun onFinish() {
        // When the countdown ends, the enter config is requested again (not from the cache) and the
        // dialog is closed.
        ConfigRepository.instance.fetchEnterConfig(null, false)
        dialog.dismiss()
    }
}
