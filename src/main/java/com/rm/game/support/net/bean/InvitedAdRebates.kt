package com.rm.game.support.net.bean

import java.io.Serializable

/** One invited friend's ad count. */
class InvitedAdRebates(
    var num: Int = 0
) : Serializable
