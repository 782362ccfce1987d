package com.rm.game.support.net.bean

import java.io.Serializable

/** Credit card (/api/withdraw_account/creditCardInfo); expiry like yyyy-MM-ddTHH:mm:ss.SSS+0000. */
class CreditCardInfo(
    var amount: String = "",
    var ppCardId: String = "",
    var cvc: String = "",
    var cardNumber: String = "",
    var expiry: String = ""
) : Serializable
