package com.rm.game.support.net.bean

import java.io.Serializable

/** Condition of a points-mall item: gameCode sign, level, adNumDaily or invite. */
class Task(
    var gameCode: String = "",
    var currentLevel: Int = 0,
    var levels: Int = 0,
    var title: String = ""
) : Serializable
