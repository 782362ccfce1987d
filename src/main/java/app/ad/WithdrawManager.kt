/*
 * Starts withdrawals and loads the account and reward-type data they need, choosing the path by
 * WalletState's currency. Each request first shows the activity's loading state and is then handed
 * as a task to a login gate's runWhenLoggedIn, with callbacks built around the activity. When
 * accountInfo is set, startWithdraw opens a currency-specific dialog directly instead of fetching
 * accounts first.
 */
package app.ad

import com.rm.game.support.base.BaseActivity
import com.rm.game.support.net.bean.AccountInfo
import com.rm.game.support.net.common.CallBackListener
import com.rm.game.support.withdraw.WithdrawView_BRL
import com.rm.game.support.withdraw.WithdrawView_IDR
import com.rm.game.support.withdraw.WithdrawView_NOR
import com.rm.game.support.withdraw.WithdrawView_PHP
import com.rm.game.support.withdraw.WithdrawView_THB
import app.ads.AdLoginGate
import app.ads.WithdrawAccountListTask
import app.ads.WithdrawRecordTask
import app.promo.reward.UserLoginGate
import app.promo.reward.WithdrawApplyTask
import app.model.withdraw.RewardType
import app.model.withdraw.WithdrawInfo

object WithdrawManager {
    @JvmField
    var accountInfo: AccountInfo? = null

    fun loadAccounts(activity: BaseActivity, successCallBack: CallBackListener<*>) {
        activity.showLoading()
        val errorCallBack = DismissLoadingErrorCallback(activity)
        // The caller's successCallBack is wrapped together with the activity before it reaches the
        // task, and errors go to a separate callback built from the activity.
        val wrappedSuccess = ForwardSuccessCallback(successCallBack, activity)
        AdLoginGate.instance.runWhenLoggedIn(WithdrawAccountListTask(AdLoginGate.instance, wrappedSuccess, errorCallBack))
    }

    fun loadSysCodeConfig(activity: BaseActivity, sysCode: RewardType) {
        val scene = arrayOf(sysCode)
        val currency = WalletState.instance.currency
        // In USD the single requested type is ignored, and all reward types are loaded with no
        // completion action.
        if ("USD" == currency) {
            loadAllSysCodes(activity, null)
        } else {
            activity.showLoading()
            val ids = scene.joinToString(",")
            AdLoginGate.instance.runWhenLoggedIn(WithdrawRecordTask(AdLoginGate.instance, ids,WithdrawRecordCallback(activity,scene,ids), ActivityErrorListener(activity)))
        }
    }

     fun loadAllSysCodes(activity: BaseActivity, onDone: (() -> Unit)?) {
        AnalyticsTracker.trackButtonClick(AdPlacement.CreditCard)
        activity.showLoading()
        // Ten reward types are requested in one call as a comma-separated id string, and onDone,
        // when not null, goes to the success callback.
        val allScene = listOf(RewardType.new_user_envelope,RewardType.ad_rebate,RewardType.bonus_pool,RewardType.newcomer_task,RewardType.daily_bonus,RewardType.old_invited,RewardType.new_lucky_wheel,RewardType.coin_wall,RewardType.custom_withdraw,RewardType.money_rain)
        val ids = allScene.joinToString(",")
        AdLoginGate.instance.runWhenLoggedIn(WithdrawRecordTask(AdLoginGate.instance, ids,CreditCardCallback(activity, onDone), ActivityDismissErrorCallback(activity)))
    }

    fun startWithdraw(activity: BaseActivity, info: WithdrawInfo, finish: (openPay: Boolean) -> Unit) {
        val request = if (accountInfo != null) accountInfo else null
        val currency = WalletState.instance.currency
        // IDR, BRL, THB and PHP share one pattern. With cached accountInfo the currency's own
        // dialog opens at once; otherwise accounts are loaded and a currency-specific listener
        // receives the result along with info and finish.
        if ("IDR" == currency) {
            if (request != null) {
                activity.showDialog(WithdrawView_IDR(request, info, finish))
            } else {
                loadAccounts(activity, DanaAccountListener(this, activity, info, finish))
            }
        } else if ("BRL" == currency) {
            if (request != null) {
                activity.showDialog(
                    WithdrawView_BRL(
                        request, info, finish
                    )
                )
            } else {
                loadAccounts(
                    activity,
                    PagBankWithdrawCallback(this, activity, info, finish)
                )
            }
        } else if ("THB" == currency) {
            if (request != null) {
                activity.showDialog(
                    WithdrawView_THB(
                        request, info, finish
                    )
                )
            } else {
                loadAccounts(
                    activity,
                    TrueMoneyWithdrawCallback(this, activity, info, finish)
                )
            }
        } else if ("PHP" == currency) {
            if (request != null) {
                activity.showDialog(WithdrawView_PHP(request, info, finish))
            } else {
                loadAccounts(
                    activity,
                    LazadaAccountListener(this, activity, info, finish)
                )
            }
        } else if ("USD" == currency) {
            // USD skips any dialog and submits straight away, marking the request as CreditCard,
            // with finish wrapped as the result callback.
            info.setWithdrawType("CreditCard")
            submitWithdraw(activity, info,ResultFinishCallback(finish))
        } else {
            // Any other currency gets the generic dialog, which takes no account info.
            activity.showDialog(WithdrawView_NOR(info, finish))
        }
    }

    fun submitWithdraw(
        activity: BaseActivity,
        withdrawInfo: WithdrawInfo,
        onFinish: CallBackListener<*>
    ) {
        activity.showLoading()
        // This uses UserLoginGate rather than the AdLoginGate used by the loading calls. The same
        // onFinish goes to both the success and the error listener.
        UserLoginGate.instance.runWhenLoggedIn(
            WithdrawApplyTask(
                UserLoginGate.instance,
                withdrawInfo,
                WithdrawSuccessListener(activity, onFinish),
                WithdrawErrorCallback(activity, onFinish)
            )
        )
    }
}
