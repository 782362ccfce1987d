/*
 * Counts down a sign-in wait in one-second steps for GiftTaskAdapter, writing the time left into
 * the adapter's signLeftTime and the row's text on each tick, and when it finishes turns the
 * button back into a sign-in button.
 */
package com.rm.game.support.gift.adapter

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.FrameLayout
import android.widget.TextView
import app.gift.adapter.TaskTakeClickListener
import app.ui.util.NumberFormatter
import com.rm.game.support.R
import com.rm.game.support.net.bean.TaskInfo
import java.text.DecimalFormat

class SignCountDownTimer(millisLeft: Long, private val adapter: GiftTaskAdapter, private val view: TextView, private val layout: FrameLayout, private val position: Int, private val info: TaskInfo) : CountDownTimer(millisLeft, 1000) {

    override fun onFinish() {
        layout.setBackgroundResource(R.drawable.bg_gift_go)
        view.setText(NumberFormatter.getFormattedString(R.string.sign_in))
        // setOnClickListener also makes the layout clickable again after the countdown disabled
        // it.
        layout.setOnClickListener(TaskTakeClickListener(adapter, position, info))
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long)  {
        adapter.signLeftTime = millisUntilFinished
        val seconds = millisUntilFinished / 1000
        val hoursLeft = seconds / 3600
        // Splits whole seconds into hours, minutes and seconds, e.g. 3725000 ms is 3725 s, shown
        // as 01:02:05.
        val minutesLeft = (seconds - hoursLeft * 3600) / 60
        val secondsLeft = seconds % 60
        val df = DecimalFormat("00")
        view.setText("${df.format(hoursLeft)}:${df.format(minutesLeft)}:${df.format(secondsLeft)}")
    }
}
