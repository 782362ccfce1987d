package com.rm.game.support.net.bean

import java.io.Serializable

/** Coin-invite records (/api/invitation_ad/coin_record). */
class CoinInvitedRecord(
    var coinRecordList: ArrayList<CoinInvitedRecordInfo> = ArrayList()
) : Serializable
