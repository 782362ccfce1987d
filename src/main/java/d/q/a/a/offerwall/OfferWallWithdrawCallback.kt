/*
 * Handles the response to a withdraw-type claim. It clears the in-progress flag; on a non-null
 * result it stores the new amount, marks the task taken, rebinds the row and notifies the
 * adapter's owner.
 */
package d.q.a.a.offerwall

import android.view.View
import com.rm.game.support.net.bean.OfferWallItem
import com.rm.game.support.net.bean.OfferWallItemTask
import com.rm.game.support.net.bean.OfferWallWithdrawInfo

class OfferWallWithdrawCallback(
    private val adapter: OfferWallAdapter,
    private val task: OfferWallItemTask,
    private val view: View,
    private val item: OfferWallItem
) :(OfferWallWithdrawInfo?)->Unit {
    override operator fun invoke(rebateInfo: OfferWallWithdrawInfo?) {
        adapter.claimInProgress = false
        if ((rebateInfo != null)) {
            (adapter.offerWallInfo).amount = rebateInfo.amount
            task.taked = 1
            adapter.bindTaskView(view, item, task)
            adapter.onWithdrawInfoUpdated()
        }
    }
}
