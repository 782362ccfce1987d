package com.rm.game.support.net.bean

import java.io.Serializable

/** Ad scene switch of the enter config (gameSceneConfigList): limits are -1 for none, lockInterval in seconds. */
class AdSceneConfig(
    var gameCode: String = "",
    var levelMaxPerRound: Int = 0,
    var levelMaxPerDay: Int = 0,
    var lockInterval: Int = 0,
    var doubles: Int = 0,
    var firstInterstitial: Int = 0,
    var screenInterstitial: Int = 0
) : Serializable
