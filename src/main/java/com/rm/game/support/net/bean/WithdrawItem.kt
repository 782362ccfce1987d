package com.rm.game.support.net.bean

import java.io.Serializable

/** One points-mall item: type 1 money, 2 gift card, else goods; resetType 3 newcomer. */
class WithdrawItem(
    var id: Int = 0,
    var amount: Double = 0.0,
    var type: Int = 1,
    var resetType: Int = 0,
    var maxWithdrawTimes: Int = 0,
    var withdrawTimes: Int = 0,
    var unCheck: Int = 0,
    var image: String = "",
    var tasks: ArrayList<Task> = ArrayList()
) : Serializable
