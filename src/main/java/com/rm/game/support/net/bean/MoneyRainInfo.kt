package com.rm.game.support.net.bean

import java.io.Serializable

/** Money rain (/api/money_rain); times in ms. */
class MoneyRainInfo(
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var withdrawStartTime: Long = 0L,
    var withdrawEndTime: Long = 0L,
    var playTimes: Int = 0,
    var freeTimes: Int = 0
) : Serializable
