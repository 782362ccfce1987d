package com.rm.game.support.net.bean

import java.io.Serializable

/** Client config (/api/game/config, gameCode client_json): data.config. */
class ClientJsonConfig(
    var sceneAd: SceneAdConfig? = null,
    var OKSpin: OKSpinConfig? = null,
    var interstitialAdTime: Int = 0
) : Serializable
