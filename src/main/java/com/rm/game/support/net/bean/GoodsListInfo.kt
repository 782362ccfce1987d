package com.rm.game.support.net.bean

import java.io.Serializable

/** One online-shop prize. */
class GoodsListInfo(
    var id: Int = 0,
    var name: String = "",
    var image: String = ""
) : Serializable
