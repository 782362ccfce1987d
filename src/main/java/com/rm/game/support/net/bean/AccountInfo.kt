package com.rm.game.support.net.bean

import java.io.Serializable

/** Bound withdraw account (pay service /api/withdraw_account): type DANA, PagBank, TrueMoney, LAZADA, GiftCard, Goods, ... */
class AccountInfo(
    var withdrawType: String = "",
    var exts: WithdrawUserInfo = WithdrawUserInfo()
) : Serializable
