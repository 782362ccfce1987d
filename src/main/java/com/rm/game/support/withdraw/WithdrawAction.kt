/*
 * Submits a withdrawal for the dialog: copies the account's withdraw type into withdrawInfo, shows
 * loading, and runs a WithdrawApplyTask through UserLoginGate, whose success and error listeners
 * share one finish callback.
 */
package com.rm.game.support.withdraw

import app.ad.WithdrawErrorCallback
import app.ad.WithdrawSuccessListener
import app.promo.reward.UserLoginGate
import app.promo.reward.WithdrawApplyTask
import com.rm.game.support.base.BaseActivity

class WithdrawAction(private val dialog: WithdrawView_GOODS) : () -> Unit {

    override fun invoke() {
        val act = dialog.requireActivity() as BaseActivity
        // The !! throws unless accountInfo was set; the dialog sets it before each invoke.
        val accountInfo = dialog.accountInfo!!
        dialog.withdrawInfo.withdrawType = accountInfo.withdrawType
        val onFinish = WithdrawFinishCallback(dialog)
        act.showLoading()
        val loginGate = UserLoginGate.instance
        loginGate.runWhenLoggedIn(
            WithdrawApplyTask(
                loginGate,
                dialog.withdrawInfo,
                WithdrawSuccessListener(act, onFinish),
                WithdrawErrorCallback(act, onFinish)
            )
        )
    }

}
