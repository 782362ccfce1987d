package com.rm.game.support.net.bean

import java.io.Serializable

/** OkSpin part of the client config. */
class OKSpinConfig(
    var appKey: String = ""
) : Serializable
