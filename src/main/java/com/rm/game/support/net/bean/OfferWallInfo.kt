package com.rm.game.support.net.bean

import java.io.Serializable

/** Offer wall (/api/coin_wall): rewardType 1 cash. */
class OfferWallInfo(
    var rewardType: Int = 0,
    var amount: Double = 0.0,
    var totalAmount: Double = 0.0,
    var minAmount: Double = 0.0,
    var weight: Int = 0,
    var withdrawItems: ArrayList<OfferWallItem> = ArrayList(),
    var prdIdAdNumMap: HashMap<String, Int> = HashMap()
) : Serializable
