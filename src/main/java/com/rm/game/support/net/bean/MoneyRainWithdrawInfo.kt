package com.rm.game.support.net.bean

import java.io.Serializable

/** Money rain result (/api/money_rain/withdraw); grade 1..3, 0 none. */
class MoneyRainWithdrawInfo(
    var score: Int = 0,
    var withdrawAmount: Double = 0.0,
    var rewardPool: Double = 0.0,
    var canWithdraw: Boolean = false,
    var grade: Int = 0
) : Serializable
