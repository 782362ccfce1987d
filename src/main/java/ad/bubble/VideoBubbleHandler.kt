/*
 * Handles a tap on a video bubble by trying two outlets in order. First it tries an interactive ad
 * for the given placement, if AdController reports that ad ready. Otherwise it opens clickUrl in a
 * browsable activity started from the application context. Each path that succeeds logs a
 * SceneAdShow event through EventLogger, with a JSON map naming the path, and returns true.
 */
package ad.bubble

import android.content.Intent
import android.net.Uri
import app.ad.AdController
import app.ad.AnalyticsEvent as EventName
import app.ui.util.PrefsStore
import com.rm.game.support.StepApplication
import analytics.EventLogger
import org.json.JSONObject

object VideoBubbleHandler {

    var lastShownTime = 0L
    var maxRetryCount = 0
    var retryCount = 0

    var isShowing = false

    /**
     * Rewarded video bubbles taken so far: the level VideoFragment saves with
     * PrefsStore.setCurrentLevel("VideoBubbleBox", n), read back under the same key.
     */
    fun getStoredCount(): Int {
        return PrefsStore.getCurrentLevel("VideoBubbleBox")
    }

    /**
     * Returns true only when one outlet was used. An empty placement skips the ad step, and a null
     * AdController.instance or an unready ad falls through to the URL step. Both inputs empty
     * gives false.
     */
    fun handleBubbleClick(placement: String, clickUrl: String): Boolean {
        // OK spin
        if (placement != "") {
            AdController.instance?.run {
                if (isAdReady(placement)) {
                    showInteractiveAd(placement)
                    val eventName = EventName.SceneAdShow
                    val values = mapOf(
                        "sceneType" to "VideoBubbleBox",
                        "showType" to "OkSpin",
                        "placement" to placement
                    )
                    val json = JSONObject(values)
                    val message = "$eventName: $json"
                    EventLogger.logEvent(eventName.name, json)
                    return true
                }
            }
        }

        // Autumn Ant
        if (clickUrl != "") {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // The activity is started from the application context rather than from an
                // Activity, so the new-task flag is needed.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.data = Uri.parse(clickUrl)
                StepApplication.GetStatic.getApplication().startActivity(intent)

                val eventName = EventName.SceneAdShow
                val values = mapOf(
                    "sceneType" to "VideoBubbleBox",
                    "showType" to "AutumnAnt",
                    "clickURL" to clickUrl
                )
                val json = JSONObject(values)
                val message = "$eventName: $json"
                EventLogger.logEvent(eventName.name, json)
                return true
            } catch (e: Exception) {
                return false
            }
        }

        return false
    }
}
