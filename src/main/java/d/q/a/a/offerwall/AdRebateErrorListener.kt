package d.q.a.a.offerwall

import android.view.View
import com.rm.game.support.net.bean.OfferWallItem
import com.rm.game.support.net.bean.OfferWallItemTask

/**
 * Click listener of a claimable offer-wall task row. The claim runs at once, or, for a task with
 * video == 1, after a rewarded "offer_wall_take" ad; a failed ad only clears the claim flag.
 * claimInProgress stays set until the claim (or the ad) ends, so a resume meanwhile does not
 * reload the list under the row being claimed.
 */
class AdRebateErrorListener(
    private val task: OfferWallItemTask,
    private val adapter: OfferWallAdapter,
    private val item: OfferWallItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        val claim = OfferWallClaimAction(item, task, adapter, v)
        adapter.claimInProgress = true
        if (task.video == 1) {
            adapter.activity.playRewardedAd(
                "offer_wall_take",
                OfferWallTakeRewardAction(claim),
                OfferWallResetWithdrawFlagAction(adapter)
            )
        } else {
            claim()
        }
    }
}
