package com.rm.game.support.net.bean

import java.io.Serializable

/** One coin-invite record. */
class CoinInvitedRecordInfo(
    var changeCoin: Double = 0.0,
    var ctime: String = "",
    var operate: String = ""
) : Serializable
