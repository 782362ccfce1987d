/*
 * Runs when a finished offer-wall task is claimed. It logs an analytics event, shows a loading
 * indicator and passes a claim request to RewardApiClient.instance.runWhenLoggedIn. Reward type 1
 * sends a TakeWithdrawCoinTask whose result goes to OfferWallWithdrawCallback. Any other type
 * sends a CoinWallTakeTask whose result goes to OfferWallClaimSuccessCallback. Both callbacks
 * receive the adapter, task, item and row view so they can redraw that row afterwards.
 */
package d.q.a.a.offerwall

import android.view.View
import app.util.StringHelper
import app.ad.AdRebateFinishListener
import app.ad.AnalyticsEvent
import app.ad.FinishOnErrorCallback
import app.ad.NullFinishErrorCallback
import app.ad.OfferWallWithdrawCallback as WithdrawFinishListener
import app.promo.reward.CoinWallTakeTask
import app.promo.reward.UserLoginGate as RewardApiClient
import app.promo.reward.TakeWithdrawCoinTask
import com.rm.game.support.net.bean.OfferWallItem
import com.rm.game.support.net.bean.OfferWallItemTask
import org.json.JSONObject

class OfferWallClaimAction(
    private val item: OfferWallItem,
    private val task: OfferWallItemTask,
    private val adapter: OfferWallAdapter,
    private val view: View
) : () -> Unit {
    override fun invoke() {
        AnalyticsEvent.StepGo_IntegralWall_item_claim.let {
            // Task id and reward type are converted to strings before going into the JSON payload.
            val values = JSONObject(mapOf(
                "gamePrdId" to item.prdId,
                "gameCode" to task.gameCode,
                "taskId" to task.id.toString(),
                "rewardType" to adapter.offerWallInfo.rewardType.toString()
            ))
            StringHelper.logEvent(it, ": ", values, values)
        }
        if (adapter.offerWallInfo.rewardType != 1) {
            adapter.activity.let {
                val prdId = item.prdId
                val taskId = task.id
                val whenSuccess = OfferWallClaimSuccessCallback(adapter, task, view, item)
                // Loading is shown before the request is built. Both the finish and error wrappers
                // receive the same success callback and the activity.
                it.showLoading()
                val callback = AdRebateFinishListener(whenSuccess, it)
                val errorCallback = FinishOnErrorCallback(whenSuccess, it)
                // The request receives the client instance, the product and task ids, and both
                // callbacks.
                val request = CoinWallTakeTask(RewardApiClient.instance, prdId, taskId, callback, errorCallback)
                RewardApiClient.instance.runWhenLoggedIn(request)
            }

        } else {
            adapter.activity.let {
                val prdId = item.prdId
                val taskId = task.id
                val whenSuccess = OfferWallWithdrawCallback(adapter, task, view, item)
                it.showLoading()
                val callback = WithdrawFinishListener(whenSuccess, it)
                val errorCallback = NullFinishErrorCallback(whenSuccess, it)
                // The withdraw path wraps its errors in NullFinishErrorCallback instead of
                // FinishOnErrorCallback.
                val request = TakeWithdrawCoinTask(RewardApiClient.instance, prdId, taskId, callback, errorCallback)
                RewardApiClient.instance.runWhenLoggedIn(request)
            }
        }
    }
}
