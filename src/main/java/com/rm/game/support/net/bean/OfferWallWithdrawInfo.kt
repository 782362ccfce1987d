package com.rm.game.support.net.bean

import java.io.Serializable

/** Offer-wall cash take (/api/coin_wall/take_withdraw_coin): new withdrawable amount. */
class OfferWallWithdrawInfo(
    var amount: Double = 0.0
) : Serializable
