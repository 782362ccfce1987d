/*
 * Shows a dialog that counts down to the next GMT midnight by server time. onActivityCreated wires
 * the close button, works out the remaining milliseconds and starts a DailyLimitCountDownTimer.
 * That timer writes into this dialog's view each second and dismisses the dialog when it finishes.
 * onDismiss cancels the timer, which relies on onActivityCreated having assigned it first.
 */
package com.rm.game.support.common

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ad.ServerClock
import com.rm.game.support.R
import com.rm.game.support.base.BaseDialog
import java.util.Calendar
import java.util.TimeZone

class AdLimitDialog : BaseDialog() {
    /**
     * Assigned only in startCountDownTimer; onDismiss uses it without a check.
     */
    lateinit var countDownTimer: CountDownTimer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_ad_limit_layout, container, false)
    }

    private fun startCountDownTimer(millisInFuture: Long) {
        countDownTimer = DailyLimitCountDownTimer(millisInFuture, this)
        countDownTimer.start()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view!!.findViewById<ImageView>(R.id.img_close)
            .setOnClickListener {
                dismiss()
            }
        // Count down to the next midnight (GMT) by server time
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        val serverClock = ServerClock.instance
        calendar.setTime(serverClock.getCurrentDate())
        // Example: a server time of 15:30:20 GMT is truncated to 00:00:00 that day, then moved one
        // day ahead to the next midnight.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        // Continuing the example, the remaining time is 8h 29m 40s, so the timer starts with
        // 30,580,000 ms; both ends come from the server clock rather than the device clock.
        startCountDownTimer(calendar.timeInMillis - serverClock.getCurrentTimeMillis())
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cancelling first stops further ticks from writing into the view after the dialog closes.
        countDownTimer.cancel()
        super.onDismiss(dialog)
    }
}
