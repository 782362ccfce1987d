package com.rm.game.support.net.bean

import java.io.Serializable

/** Announcement of the enter config. */
class AnnounceConfig(
    var popUpAnnounce: PopUpAnnounce? = null
) : Serializable {
    class PopUpAnnounce(var content: String? = null) : Serializable
}
