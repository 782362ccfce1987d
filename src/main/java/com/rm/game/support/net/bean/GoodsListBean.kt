package com.rm.game.support.net.bean

import java.io.Serializable

/** Online-shop goods (/api/online_shop/goods). */
class GoodsListBean(
    var goodsList: ArrayList<GoodsListInfo> = ArrayList()
) : Serializable
