package com.rm.game.support.net.bean

import java.io.Serializable

/** Reply of /api/game/enter_sdk. */
class EnterConfig(
    var gameSceneConfigList: ArrayList<AdSceneConfig> = ArrayList(),
    var announceConfig: AnnounceConfig? = null,
    var shortVideoList: ArrayList<String>? = null,
    var dailyAdLimit: Int = 0,
    var userDailyAdNum: Int = 0
) : Serializable
