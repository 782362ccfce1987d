package com.rm.game.support.net.bean

import java.io.Serializable

/** Payee of a withdraw account. */
class WithdrawUserInfo(
    var payeeName: String = "",
    var payeeAccount: String = ""
) : Serializable
