package com.rm.game.support.callback

import com.rm.game.support.R
import com.rm.game.support.net.common.CallBackErrorListener
import com.rm.game.support.net.common.CommonResp
import com.rm.game.support.pointsmall.PointsMallActivity

/**
 * Points-mall sign-in failed: hides the loading view and says so; the task stays unsigned.
 */
class SignFailCallback(private val activity: PointsMallActivity) : CallBackErrorListener {
    override fun onError(resp: CommonResp) {
        activity.hideLoading()
        activity.showToast(activity.getString(R.string.net_error))
    }
}
