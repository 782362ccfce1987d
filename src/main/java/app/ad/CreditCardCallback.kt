/*
 * Shows the user's withdraw records in a CreditCardDialog once the request succeeds. The records
 * are sorted first, and onDone runs afterwards if one was given.
 */
package app.ad

import com.rm.game.support.base.BaseActivity
import com.rm.game.support.creidtcard.CreditCardDialog
import com.rm.game.support.net.bean.WithdrawRecordInfo
import com.rm.game.support.net.bean.WithdrawRecordInfoDetail
import com.rm.game.support.net.common.CallBackListener

class CreditCardCallback(private val activity: BaseActivity, private val onDone: (() -> Unit)?) : CallBackListener<Any?> {
    override fun onSuccess(o: Any?) {
        // The payload must be a WithdrawRecordInfo; anything else throws ClassCastException before
        // the loading indicator is hidden.
        val withdrawRecord = o as WithdrawRecordInfo
        activity.hideLoading()
        val list = mutableListOf<WithdrawRecordInfoDetail>()
        list.addAll(withdrawRecord.beanList)
        // The records are re-ordered with WithdrawRecordTimeComparator and stored back, so the
        // dialog and any later reader of beanList see the sorted order.
        list.sortWith(WithdrawRecordTimeComparator.instance)
        withdrawRecord.beanList = list.toTypedArray()
        activity.showDialog(CreditCardDialog(withdrawRecord.beanList))
        onDone?.invoke()
    }
}
