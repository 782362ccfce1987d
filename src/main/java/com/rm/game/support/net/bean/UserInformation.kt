package com.rm.game.support.net.bean

import java.io.Serializable

/** Delivery address (/api/online_shop/address_info). */
class UserInformation(
    var name: String = "",
    var phone: String = "",
    var address: String = ""
) : Serializable
