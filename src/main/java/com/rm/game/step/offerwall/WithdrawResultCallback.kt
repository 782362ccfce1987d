/*
 * Receives the outcome of the withdrawal started by the fragment's withdraw button and does
 * nothing on failure.
 */
package com.rm.game.step.offerwall

import org.json.JSONObject
import app.ad.AnalyticsEvent
import app.util.StringHelper

class WithdrawResultCallback(private val fragment: OfferwallFragment2) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // 如果提现成功，则更新钱包信息
        if (result) {
            // Amount 2.0 with total 5.0 becomes 0.0 and 7.0 before the header is redrawn.
            fragment.offerWallInfo.totalAmount += fragment.offerWallInfo.amount
            fragment.offerWallInfo.amount = 0.0
            fragment.updateWithdrawInfo()
            val withdrawSuccessEvent = AnalyticsEvent.StepGo_IntegralWall_withdraw_success
            val values = JSONObject()
            StringHelper.logEventChecked(withdrawSuccessEvent, "eventName", values, "values", withdrawSuccessEvent, ": ", values, values)
        }
    }
}
