package d.q.a.a.offerwall

import app.ad.AdRebateFinishListener
import app.ad.FinishOnErrorCallback
import app.ad.NullFinishErrorCallback
import app.ad.OfferWallWithdrawCallback
import app.promo.reward.CoinWallTakeTask
import app.promo.reward.TakeWithdrawCoinTask
import app.promo.reward.UserLoginGate
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.net.bean.AdRebateInfo
import com.rm.game.support.net.bean.OfferWallWithdrawInfo

/**
 * Takes an offer-wall task's coin reward (POST /api/coin_wall/take) behind the login gate, with the
 * loading dialog shown until the answer; onFinish gets the rebate, or null on any error.
 */
fun takeOfferWallTask(activity: BaseActivity, prdId: String, taskId: Int, onFinish: (AdRebateInfo?) -> Unit) {
    activity.showLoading()
    UserLoginGate.runWhenLoggedIn(
        CoinWallTakeTask(UserLoginGate, prdId, taskId,
            AdRebateFinishListener(onFinish, activity), FinishOnErrorCallback(onFinish, activity))
    )
}

/**
 * Takes an offer-wall task's cash reward (POST /api/coin_wall/take_withdraw_coin) behind the login
 * gate, with the loading dialog shown until the answer; onFinish gets the new withdrawable amount,
 * or null on any error.
 */
fun takeOfferWallWithdraw(activity: BaseActivity, prdId: String, taskId: Int, onFinish: (OfferWallWithdrawInfo?) -> Unit) {
    activity.showLoading()
    UserLoginGate.runWhenLoggedIn(
        TakeWithdrawCoinTask(UserLoginGate, prdId, taskId,
            OfferWallWithdrawCallback(onFinish, activity), NullFinishErrorCallback(onFinish, activity))
    )
}
