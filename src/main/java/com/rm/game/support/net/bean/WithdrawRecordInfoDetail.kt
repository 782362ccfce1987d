package com.rm.game.support.net.bean

import java.io.Serializable

/** One withdraw record: transferStatus 2 done, 3/4 failed, else under review. */
class WithdrawRecordInfoDetail(
    var ctime: String = "",
    var amount: String = "0",
    var transferStatus: Int = 0
) : Serializable
