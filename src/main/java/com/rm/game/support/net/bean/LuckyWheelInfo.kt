package com.rm.game.support.net.bean

import java.io.Serializable

/** Lucky wheel (/api/ad_rebate/wheel_info). */
class LuckyWheelInfo(
    var id: Int = 0,
    var wheelRewards: ArrayList<LuckyWheelItemInfo> = ArrayList()
) : Serializable
