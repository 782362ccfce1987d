package com.rm.game.support.net.bean

import java.io.Serializable

/** Online shop sign-in (/api/online_shop/sign); signLeftTime in seconds. */
class SignBean(
    var signLeftTime: Long = 0L,
    var signDays: Int = 0
) : Serializable
