/*
 * Counts down the campaign's remaining time once per second into the activity's day, hour, minute
 * and second views, and closes the activity when the time runs out.
 */
package com.rm.game.support.gift

import android.annotation.SuppressLint
import android.os.CountDownTimer
import com.rm.game.support.R
import com.rm.game.support.view.FontTextView
import java.text.DecimalFormat

class GiftCountDownTimer(millisInFuture: Long, private val activity: GiftActivity) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
            activity.finish()

    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {

        // For example, 90061 s gives hour 25, minute 1, second 1 and day 1. The views show day 1
        // and hour 25−24 = 1 padded to "01". Day is not padded.
        var time = millisUntilFinished / 1000
        var hour = time / 3600
        var minute = (time - 3600 * hour) / 60
        var secode = time % 60
        var day = hour / 24

        val format = DecimalFormat("00")
        activity.findViewById<FontTextView>(R.id.tv_day).text = day.toString()
        activity.findViewById<FontTextView>(R.id.tv_hour).text = format.format(hour - 24 * day)
        activity.findViewById<FontTextView>(R.id.tv_minute).text = format.format(minute)
        activity.findViewById<FontTextView>(R.id.tv_second).text = format.format(secode)

    }
}
