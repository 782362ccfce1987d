package com.rm.game.support.net.bean

import java.io.Serializable

/** Coin-invite page (/api/invitation_ad/coin_start); timeLeft in seconds. */
class CoinInviteInfo(
    var invitedUserNum: Int = 0,
    var adCoin: Double = 0.0,
    var adCoinTake: Boolean = false,
    var yesterdayInviteNum: Int = 0,
    var inviteCoin: Double = 0.0,
    var inviteCoinTake: Boolean = false,
    var timeLeft: Long = 0L,
    var invitedAdRebates: ArrayList<CoinInvitedRebates> = ArrayList()
) : Serializable
