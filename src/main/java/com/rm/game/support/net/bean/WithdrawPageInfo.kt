package com.rm.game.support.net.bean

import java.io.Serializable

/** Points / currency mall (/api/ad_rebate/V1, /api/custom_withdraw). */
class WithdrawPageInfo(
    var amount: Double = 0.0,
    var coin: Double = 0.0,
    var exchange: Double = 0.0,
    var rate: Double = 0.0,
    var sign: Boolean = false,
    var withdrawType: String? = null,
    var withdrawTypeIcon: String? = null,
    var withdrawItems: ArrayList<WithdrawItem> = ArrayList()
) : Serializable
