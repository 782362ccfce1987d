package com.rm.game.support.net.bean

import java.io.Serializable

/** Online shop task take (/api/online_shop/task_take). */
class TaskTakeBean(
    var onlineShopTask: TaskInfo = TaskInfo(),
    var progressGrade: Int = 1,
    var curProgress: Double = 0.0
) : Serializable
