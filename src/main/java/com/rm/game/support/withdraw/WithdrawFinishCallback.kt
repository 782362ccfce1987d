package com.rm.game.support.withdraw

import com.rm.game.support.base.BaseDialog
import com.rm.game.support.net.common.CallBackListener

/**
 * End of a withdrawal started from one of the account dialogs (WithdrawView_*). It gets the result
 * code from app.ad.WithdrawSuccessListener (0) or app.ad.WithdrawErrorCallback (the server's
 * code): 0 reports success through the dialog's onFinish and closes it; any other code keeps the
 * dialog open (the error callback has shown the reason), so only the user's close reports false.
 */
class WithdrawFinishCallback(private val dialog: BaseDialog) : CallBackListener<Int> {
    override fun onSuccess(code: Int) {
        if (code != 0) {
            return
        }
        val onFinish: ((Boolean) -> Unit)? = when (dialog) {
            is WithdrawView_IDR -> dialog.onFinish
            is WithdrawView_BRL -> dialog.onFinish
            is WithdrawView_THB -> dialog.onFinish
            is WithdrawView_PHP -> dialog.onFinish
            is WithdrawView_NOR -> dialog.onFinish
            is WithdrawView_GOODS -> dialog.onFinish
            else -> null
        }
        onFinish?.invoke(true)
        dialog.dismiss()
    }
}
