package com.rm.game.support.net.bean

import java.io.Serializable

/** Bonus pool (/api/ad_rebate/coin_info): take 1 when yesterday's bonus was withdrawn. */
class CoinInfo(
    var take: Int = 0,
    var yesterdayBonus: Double = 0.0,
    var todayBonus: Double = 0.0,
    var rate: Double = 0.0,
    var minAmount: Double = 0.0
) : Serializable
