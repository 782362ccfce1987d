package com.rm.game.support.callback

import android.view.View
import android.widget.ImageView
import com.rm.game.support.R
import com.rm.game.support.net.bean.AdRebateSign
import com.rm.game.support.net.common.CallBackListener
import com.rm.game.support.pointsmall.PointsMallActivity

/**
 * Points-mall sign-in done (ad_rebate/sign): marks today as signed, moves the sign task to the new
 * day count (the server's signDays, or one more than before when it sends none), greys the
 * button and rebuilds the condition panel.
 */
class SignSuccessCallback(
    private val activity: PointsMallActivity,
    private val task: com.rm.game.support.net.bean.Task,
    private val itemView: View,
    private val levels: Int,
    private val btn: ImageView,
    private val finishTask: () -> Unit
) : CallBackListener<AdRebateSign> {
    override fun onSuccess(t: AdRebateSign) {
        activity.hideLoading()
        activity.withdrawPageInfo.sign = true
        val before = if (activity.signDay < 0) task.currentLevel else activity.signDay
        activity.signDay = if (t.signDays > 0) t.signDays else before + 1
        task.currentLevel = if (activity.signDay > levels) levels else activity.signDay
        btn.setImageResource(R.mipmap.withdraw_condition_item_btn_bg)
        btn.setOnClickListener {}
        itemView.invalidate()
        finishTask()
    }
}
