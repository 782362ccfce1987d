package com.rm.game.support.net.bean

import java.io.Serializable

/** Scene ad part of the client config. */
class SceneAdConfig(
    var OKSpinPlacement: String = "",
    var clickUrl: String = ""
) : Serializable
