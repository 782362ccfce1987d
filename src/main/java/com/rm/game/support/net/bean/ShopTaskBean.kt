package com.rm.game.support.net.bean

import java.io.Serializable

/** Online shop page (/api/online_shop): times in seconds, curProgress 0..1, progressGrade 1..7. */
class ShopTaskBean(
    var taskList: ArrayList<TaskInfo>? = null,
    var signLeftTime: Long = 0L,
    var goods: GoodsListInfo? = null,
    var curProgress: Double = 0.0,
    var progressGrade: Int = 1,
    var leftTime: Long = 0L,
    var taked: Int = 0
) : Serializable
