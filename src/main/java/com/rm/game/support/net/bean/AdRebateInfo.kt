package com.rm.game.support.net.bean

import java.io.Serializable

/** Coins after an ad rebate / take: addCoin added, coin the new balance, addBonus added bonus. */
class AdRebateInfo(
    var addCoin: Double = 0.0,
    var coin: Double = 0.0,
    var addBonus: Double = 0.0
) : Serializable
