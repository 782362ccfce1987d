/*
 * Shows a money-rain reward dialog with the won score, its converted amount, the reward pool and a
 * grade badge, and lets the user withdraw after watching a rewarded ad. onActivityCreated fills
 * the views with initView, wires the close and record buttons with initListener, then starts a
 * WithdrawCountDownTimer. That timer writes the remaining time into this dialog each second and
 * dismisses it when time runs out. onDismiss cancels the timer so it stops touching the dialog
 * once it is gone.
 */
package com.rm.game.step.common

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import analytics.EventLogger
import app.ad.AdController
import app.ad.AnalyticsEvent
import app.ad.WalletState
import app.ad.WithdrawManager
import app.model.withdraw.RewardType
import app.model.withdraw.WithdrawInfo
import app.ui.util.NumberFormatter
import com.rm.game.step.R.id as stepId
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.net.bean.MoneyRainWithdrawInfo
import com.rm.game.support.view.FontTextView
import com.unity3d.player.R
import org.json.JSONObject

/**
 * millisInFuture is how long the dialog stays open before the timer closes it; withdrawInfo
 * supplies the score, amounts, the canWithdraw flag and the grade.
 */
class MoneyRainWithdrawDialog(
    private val millisInFuture: Long,
    private val withdrawInfo: MoneyRainWithdrawInfo,
) : BaseDialog() {

    /**
     * Assigned in startCountDownTimer, which onActivityCreated calls, and cancelled in onDismiss.
     */
    lateinit var countDownTimer: CountDownTimer

    private fun initListener() {
        requireView().findViewById<ImageView>(stepId.img_close).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<ImageView>(stepId.record).setOnClickListener {
            // Casts the host activity to BaseActivity, so this dialog has to be shown from a
            // BaseActivity.
            WithdrawManager.loadSysCodeConfig(requireActivity() as BaseActivity, RewardType.money_rain)
        }
    }

    private fun initView() {
        //奖励金额
        val rewardScore = withdrawInfo.score
        // Negative amounts are clamped to 0.0, so the text never shows a negative value and the
        // later `> 0` checks treat them as nothing to withdraw; for example -1.5 becomes 0.0.
        val rewardAmount = withdrawInfo.withdrawAmount.coerceAtLeast(0.0)
        //奖励池金额
        val rewardPoolAmount = withdrawInfo.rewardPool.coerceAtLeast(0.0)
        // 获取当前的货币符号
        val currencySymbol = WalletState.instance.currencySymbol
        // Shows the score and the formatted amount joined by ≈ with the currency symbol in front
        // of the amount, for example score 120 and amount 0.5 give 120≈ followed by the symbol and
        // the formatted 0.5.
        requireView().findViewById<FontTextView>(stepId.reward_text).text =
            "$rewardScore≈${currencySymbol}${NumberFormatter.formatAmount(rewardAmount)}"
        requireView().findViewById<FontTextView>(stepId.reward_pool_text).text =
            "$currencySymbol${NumberFormatter.formatAmount(rewardPoolAmount)}"
        // 设置按钮文字和背景
        if (withdrawInfo.canWithdraw && rewardAmount > 0) {
            requireView().findViewById<FontTextView>(stepId.ok_btn_text).text =
                NumberFormatter.getFormattedString(R.string.withdraw)
            requireView().findViewById<ImageView>(stepId.img_ok).setBackgroundResource(R.mipmap.dialog_btn_bg)
        } else if (rewardAmount > 0) {
            requireView().findViewById<FontTextView>(stepId.ok_btn_text).text =
                NumberFormatter.getFormattedString(R.string.withdrawn)
            requireView().findViewById<ImageView>(stepId.img_ok).setBackgroundResource(R.mipmap.dialog_btn_bg_grey)
        } else {
            requireView().findViewById<FontTextView>(stepId.ok_btn_text).text =
                NumberFormatter.getFormattedString(R.string.withdrawn)
            requireView().findViewById<ImageView>(stepId.img_ok).setBackgroundResource(R.mipmap.dialog_btn_bg_grey)
        }
        val activity = requireActivity() as BaseActivity;
        // The click repeats the active-button condition, so taps on the grey button do nothing.
        requireView().findViewById<ImageView>(stepId.img_ok).setOnClickListener {
            if (withdrawInfo.canWithdraw && rewardAmount > 0) {
                EventLogger.logJson(AnalyticsEvent.StepGo_moneyrain_withdraw_click.name, JSONObject())

                // The withdraw request is sent only from the rewarded-ad callback; on success the
                // dialog closes, on failure only the fail event is logged and the dialog stays
                // open.
                activity.playRewardedAd("money_rain", {
                    // Built from the clamped amount and the money_rain type, together with 1 and
                    // two empty strings.
                    val info = WithdrawInfo(
                        rewardAmount,
                        RewardType.money_rain,
                        1,
                        "",
                        ""
                    )
                    WithdrawManager.startWithdraw(activity, info) {
                        if (it) {
                            EventLogger.logJson(AnalyticsEvent.StepGo_moneyrain_withdraw_success.name, JSONObject())
                            dismiss();
                        } else {
                            EventLogger.logJson(AnalyticsEvent.StepGo_moneyrain_withdraw_fail.name, JSONObject())
                        }
                    }
                })
            }
        }
        // Shifts the grade to a zero-based index; a grade of 1 gives index 0 (bronze), 2 gives
        // silver and 3 gives gold, while 0 or less hides the badge and logs the no-award event.
        val grade = withdrawInfo.grade - 1
        if (grade < 0) {
            requireView().findViewById<ImageView>(stepId.money_rain_grade).visibility = View.GONE
            EventLogger.logJson(AnalyticsEvent.StepGo_moneyrain_noaward_times.name, JSONObject())
        } else {
            when (grade) {
                0 -> {
                    EventLogger.logJson(AnalyticsEvent.StepGo_moneyrain_bronzeaward_times.name, JSONObject())
                }

                1 -> {
                    EventLogger.logJson(AnalyticsEvent.StepGo_moneyrain_silveraward_times.name, JSONObject())
                }

                2 -> {
                    EventLogger.logJson(AnalyticsEvent.StepGo_moneyrain_goldaward_times.name, JSONObject())
                }
            }
            // The icons are in reverse order, so index 0 (bronze) shows money_rain_grade_3 and
            // index 2 (gold) shows money_rain_grade_1.
            val LevelIcon = intArrayOf(
                com.luckyhealth.walkingtracker.stepgo.R.mipmap.money_rain_grade_3,
                com.luckyhealth.walkingtracker.stepgo.R.mipmap.money_rain_grade_2,
                com.luckyhealth.walkingtracker.stepgo.R.mipmap.money_rain_grade_1
            )
            requireView().findViewById<ImageView>(stepId.money_rain_grade)
                .setImageResource(LevelIcon[grade])
        }
    }

    private fun startCountDownTimer(millis: Long) {
        countDownTimer = WithdrawCountDownTimer(millis, this)
        countDownTimer.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(com.luckyhealth.walkingtracker.stepgo.R.layout.dialog_rain_withdraw, container, false)
    }

    /**
     * Views are filled before the timer starts, so the first tick already finds the time label in
     * place.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initListener()
        startCountDownTimer(millisInFuture)
        isShowNative = true
        // The native ad for the "MoneyRain" placement is shown only when AdController.instance is
        // not null.
        val adController = AdController.instance
        if (adController != null) {
            val nativeLayout = requireView().findViewById<View>(stepId.native_ad_layout)
            val template: Boolean = true
            adController.showNativeAd("MoneyRain", nativeLayout, template)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cancelling the timer first stops later ticks and onFinish from calling into the dialog
        // after it has closed.
        countDownTimer.cancel()
        super.onDismiss(dialog)
    }

}
