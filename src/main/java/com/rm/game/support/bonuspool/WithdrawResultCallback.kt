/*
 * Acts as the result function for WithdrawManager.startWithdraw and holds the amount and the
 * activity. On true, it logs success with the formatted amount and marks the activity's pool as
 * claimed: isCanWithdraw false, take 1, yesterdayBonus 0.0. It then passes todayBonus to
 * RewardManager.setCoinRate and redraws through initData. On false, it does nothing.
 */
package com.rm.game.support.bonuspool

import analytics.EventLogger
import app.ad.AnalyticsEvent
import app.ad.RewardManager
import app.ui.util.NumberFormatter
import org.json.JSONObject

class WithdrawResultCallback(
    private val amount: Double,
    private val activity: BonusPoolActivity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // 记录提现成功
            EventLogger.log(
                AnalyticsEvent.StepGo_PrizePool_withdraw_success.name,
                JSONObject(mapOf("amount" to NumberFormatter.formatAmount(amount)))
            )

            // 同步能否提现与金币币值
            activity.isCanWithdraw = false
            activity.bonusInfo.take = 1
            activity.bonusInfo.yesterdayBonus = 0.0
            RewardManager.instance.setCoinRate(activity.bonusInfo.todayBonus)
            activity.initData()
        }
    }
}
