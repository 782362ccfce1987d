package com.rm.game.support.net.bean

import java.io.Serializable

/** Points-mall sign-in reply (/api/ad_rebate/sign). */
class AdRebateSign(
    var sign: Boolean = false,
    var signDays: Int = 0,
    var addCoin: Double = 0.0
) : Serializable
