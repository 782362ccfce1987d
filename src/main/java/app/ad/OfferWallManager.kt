/*
 * Loads the offer wall after the user is logged in. It shows loading first, then success goes to
 * OfferWallInfoCallback and failure to FailureFinishCallback, both holding onFinish.
 */
package app.ad

import app.promo.reward.CoinWallRequest
import app.promo.reward.UserLoginGate
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.net.bean.OfferWallInfo
import com.rm.game.support.net.bean.OfferWallItemInt

object OfferWallManager {
    @JvmField
    var offerWallInfo: OfferWallInfo? = null
    /**
     * Reading this before anything assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var offerWallItems: List<OfferWallItemInt>

    fun loadOfferWall(activity: BaseActivity, onFinish: (Boolean) -> Unit) {
        activity.showLoading()
        UserLoginGate.runWhenLoggedIn(
            CoinWallRequest(
                UserLoginGate,
                OfferWallInfoCallback(this, onFinish, activity),
                FailureFinishCallback(onFinish, activity)
            )
        )
    }
}
