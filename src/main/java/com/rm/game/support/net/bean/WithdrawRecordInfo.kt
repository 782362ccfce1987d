package com.rm.game.support.net.bean

import java.io.Serializable

/** Withdraw records (/api/pointsWithdraw/withdrawRecord). */
class WithdrawRecordInfo(
    var beanList: Array<WithdrawRecordInfoDetail> = arrayOf()
) : Serializable
