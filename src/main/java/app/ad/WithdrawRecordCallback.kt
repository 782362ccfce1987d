/*
 * Shows the withdraw records in a RecordDialog, labelled with sysCodeeStr, after a successful
 * request. The records are sorted by BY_CTIME only when the request covered more than one sys
 * code.
 */
package app.ad

import app.model.withdraw.RewardType
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.common.RecordDialog
import com.rm.game.support.net.bean.WithdrawRecordInfo
import com.rm.game.support.net.bean.WithdrawRecordInfoDetail
import com.rm.game.support.net.common.CallBackListener

class WithdrawRecordCallback(
    private val activity: BaseActivity,
    private val sysCodes: Array<RewardType>,
    private val sysCodeeStr: String
) : CallBackListener<Any?> {
    override fun onSuccess(o: Any?) {
        // The payload must be a WithdrawRecordInfo, or this cast throws ClassCastException.
        val withdrawRecord = o as WithdrawRecordInfo
        activity.hideLoading()
        // With one code the server's order is kept, and with two or more the merged lists are
        // ordered by time.
        if (sysCodes.size > 1) {
            val list = mutableListOf<WithdrawRecordInfoDetail>()
            list.addAll(withdrawRecord.beanList)
            list.sortWith(WithdrawRecordTimeComparator2.BY_CTIME)
            withdrawRecord.beanList = list.toTypedArray()
        }
        activity.showDialog(RecordDialog(sysCodeeStr, withdrawRecord.beanList))
    }
}
