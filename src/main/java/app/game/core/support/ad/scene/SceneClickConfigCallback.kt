package app.game.core.support.ad.scene

import android.content.Intent
import android.net.Uri
import analytics.EventLogger
import app.ad.AdController
import app.ad.AnalyticsEvent
import com.rm.game.support.StepApplication
import com.rm.game.support.net.bean.SceneAdConfig
import org.json.JSONObject

/**
 * Receives the scene-ad part of the client config after a tap on a scene box and tries the
 * interactive ad (OkSpin placement, when the ad is ready), then the click URL. onResult gets true
 * once one of them started and false otherwise, so the caller can fall back to a rewarded ad.
 */
open class SceneClickConfigCallback(
    private val sceneAd: SceneAd,
    private val onResult: (Boolean) -> Unit,
) : (SceneAdConfig?) -> Unit {

    override fun invoke(config: SceneAdConfig?) {
        onResult(config != null && (showInteractive(config.OKSpinPlacement) || openClickUrl(config.clickUrl)))
    }

    private fun showInteractive(placement: String): Boolean {
        if (placement.isEmpty()) return false
        val adController = AdController.instance ?: return false
        if (!adController.isAdReady(placement)) return false
        adController.showInteractiveAd(placement)
        log(mapOf("sceneType" to sceneAd.sceneType, "showType" to "OkSpin", "placement" to placement))
        return true
    }

    private fun openClickUrl(clickUrl: String): Boolean {
        if (clickUrl.isEmpty()) return false
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl))
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            StepApplication.GetStatic.getApplication().startActivity(intent)
            log(mapOf("sceneType" to sceneAd.sceneType, "showType" to "AutumnAnt", "clickURL" to clickUrl))
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun log(values: Map<String, String>) {
        EventLogger.trackEvent(AnalyticsEvent.SceneAdShow.name, JSONObject(values))
    }
}

class BubbleClickConfigCallback(sceneAd: SceneAd, onResult: (Boolean) -> Unit) :
    SceneClickConfigCallback(sceneAd, onResult)

class FloatClickConfigCallback(sceneAd: SceneAd, onResult: (Boolean) -> Unit) :
    SceneClickConfigCallback(sceneAd, onResult)
