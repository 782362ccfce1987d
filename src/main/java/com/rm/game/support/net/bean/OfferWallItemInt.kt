package com.rm.game.support.net.bean

/** An entry of the offer-wall list, ordered by index. */
interface OfferWallItemInt {
    val index: Int
}
