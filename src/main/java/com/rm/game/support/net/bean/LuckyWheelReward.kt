package com.rm.game.support.net.bean

import java.io.Serializable

/** Spin result (/api/ad_rebate/finished, gameCode new_lucky_wheel). */
class LuckyWheelReward(
    var wheelId: Int = 0,
    var coin: Double = 0.0,
    var addCoin: Double = 0.0,
    var addBonus: Double = 0.0,
    var withdrawAmount: Double = 0.0,
    var bonus: Double = 0.0,
    var addCustomCoins: Double = 0.0
) : Serializable
