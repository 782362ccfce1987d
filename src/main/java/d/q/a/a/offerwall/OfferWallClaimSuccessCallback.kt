/*
 * Handles the response to a coin claim for one offer-wall task. It first clears the adapter's
 * in-progress flag; if the response grants a positive number of coins, it shows a reward dialog
 * and redraws the row.
 */
package d.q.a.a.offerwall

import android.view.View
import app.ad.RewardManager
import com.rm.game.support.common.RewardDialog
import com.rm.game.support.net.bean.AdRebateInfo
import com.rm.game.support.net.bean.OfferWallItem
import com.rm.game.support.net.bean.OfferWallItemTask

class OfferWallClaimSuccessCallback(
    private val adapter: OfferWallAdapter,
    private val task: OfferWallItemTask,
    private val view: View,
    private val item: OfferWallItem
):(AdRebateInfo?)->Unit {
    override operator fun invoke(rebateInfo: AdRebateInfo?) {
        // Cleared before the check, so a null or zero-coin response still releases the flag.
        adapter.claimInProgress = false
        if ((rebateInfo != null) && (rebateInfo.addCoin > 0)) {
            RewardManager.instance.setCurrentRate(rebateInfo.coin)
            adapter.activity.showDialog(
                RewardDialog(
                    0.0,
                    rebateInfo.addCoin,
                    0.0
                )
            )
            // Setting taked to 1 before rebinding switches the row to the completed state and its
            // listener.
            task.taked = 1
            adapter.bindTaskView(view, item, task)
        }
    }
}
