package com.rm.game.support.net.bean

import java.io.Serializable

/** One online-shop task: gameCode ad_num, invite, consume_coin, game_level or sign_in; taked 1 claimed. */
class TaskInfo(
    var id: Int = 0,
    var title: String = "",
    var currentLevel: Int = 0,
    var levels: Int = 0,
    var addProgress: Double = 0.0,
    var taked: Int = 0,
    var next: Int = 0,
    var gameCode: String = "",
    var sort: Int = 0
) : Serializable
