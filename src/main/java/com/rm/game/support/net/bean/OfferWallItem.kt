package com.rm.game.support.net.bean

import java.io.Serializable

/** One offer-wall game with its tasks; invitedType 2 drops the install task. */
class OfferWallItem(
    var prdId: String = "",
    override var index: Int = 0,
    var image: String = "",
    var tasks: ArrayList<OfferWallItemTask> = ArrayList(),
    var invitedType: Int = 0,
    var pkgName: String = "",
    var clsName: String = "",
    var mediaSource: String = "",
    var oneLinkUrl: String = ""
) : OfferWallItemInt, Serializable
