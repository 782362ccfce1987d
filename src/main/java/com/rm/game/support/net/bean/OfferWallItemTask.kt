package com.rm.game.support.net.bean

import java.io.Serializable

/** One task of an offer-wall game: taked 1 claimed, video 1 ad before the claim. */
class OfferWallItemTask(
    var id: Int = 0,
    var title: String = "",
    var gameCode: String = "",
    var levels: Int = 0,
    var currentLevel: Int = 0,
    var taked: Int = 0,
    var amount: Double = 0.0,
    var video: Int = 0
) : Serializable
