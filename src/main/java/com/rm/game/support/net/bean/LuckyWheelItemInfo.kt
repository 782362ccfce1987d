package com.rm.game.support.net.bean

import java.io.Serializable

/** One wheel slot: type 1 diamond, 2 money, 3 custom coin; weight for the local pick. */
class LuckyWheelItemInfo(
    var id: Int = 0,
    var name: String = "",
    var amount: Double = 0.0,
    var type: Int = 1,
    var weight: Int = 0,
    var rate: Double = 1.0
) : Serializable
