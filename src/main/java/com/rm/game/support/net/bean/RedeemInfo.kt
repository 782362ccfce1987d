package com.rm.game.support.net.bean

import java.io.Serializable

/** Redeem code (/api/activity/redeem): result 1 ok. */
class RedeemInfo(
    var result: Int = 0,
    var addCoin: Double = 0.0,
    var addBonus: Double = 0.0
) : Serializable
