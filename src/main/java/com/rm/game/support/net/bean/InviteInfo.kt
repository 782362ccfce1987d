package com.rm.game.support.net.bean

import java.io.Serializable

/** Invite page (/api/invitation_ad/withdraw_start). */
class InviteInfo(
    var rewardInviteNum: Int = 0,
    var invitedUserNum: Int = 0,
    var amount: Double = 0.0,
    var invitedAdRebates: ArrayList<InvitedAdRebates> = ArrayList()
) : Serializable
