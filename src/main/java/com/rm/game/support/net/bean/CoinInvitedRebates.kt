package com.rm.game.support.net.bean

import java.io.Serializable

/** One row of the coin-invite rebate list. */
class CoinInvitedRebates(
    var num: Int = 0,
    var coin: Double = 0.0
) : Serializable
