/*
 * Logs an analytics event when an offer-wall task is tapped. It records the product, game code,
 * task id and whether the game opens, all placed in one JSON object.
 */
package d.q.a.a.offerwall

import app.util.StringHelper
import app.ad.AnalyticsEvent
import com.rm.game.support.net.bean.OfferWallItem
import com.rm.game.support.net.bean.OfferWallItemTask
import org.json.JSONObject

class OfferWallClickAction(private val item: OfferWallItem, private val task: OfferWallItemTask): (Boolean)->Unit {
    override operator fun invoke(isOpenGame: Boolean) {
        val values = JSONObject(
            mapOf(
                "gamePrdId" to item.prdId,
                "gameCode" to task.gameCode,
                "taskId" to task.id.toString(),
                "isOpenGame" to isOpenGame.toString()
            ))
        StringHelper.logEvent(
            AnalyticsEvent.StepGo_IntegralWall_item_click,
            ": ",
            values,
            values)
    }
}
