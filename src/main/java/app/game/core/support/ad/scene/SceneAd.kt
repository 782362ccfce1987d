package app.game.core.support.ad.scene

import app.ad.ServerClock
import com.rm.game.support.net.bean.AdSceneConfig

/**
 * State and show rules of one home scene ad (bubble, float box, popup box) under the server's
 * scene config:
 * - no config: never shown;
 * - levelMaxPerDay > 0: shown only while fewer boxes than that were claimed today;
 * - levelMaxPerRound > 0: up to that many shows make a round, then the scene rests lockInterval
 *   seconds before the next round; otherwise lockInterval seconds must pass between two shows.
 */
abstract class SceneAd(val sceneType: String) {
    var sceneConfig: AdSceneConfig? = null
    var lastShowTime = 0L
    var roundCount = 0

    /** The config's double switch; the rewarded ad of the scene offers doubling when set. */
    val rewardScene: Boolean
        get() = sceneConfig?.doubles == 1

    /** Boxes of this scene claimed today. */
    abstract fun todayCount(): Int

    /** Stores the config and decides whether the scene shows now; a show is recorded. */
    fun offer(config: AdSceneConfig?): Boolean {
        sceneConfig = config
        if (config == null) return false
        if (config.levelMaxPerDay > 0 && todayCount() >= config.levelMaxPerDay) return false
        val now = ServerClock.getCurrentTimeMillis()
        val rested = now - lastShowTime >= config.lockInterval * 1000L
        if (config.levelMaxPerRound > 0) {
            if (roundCount >= config.levelMaxPerRound) {
                if (!rested) return false
                roundCount = 0
            }
        } else if (!rested) {
            return false
        }
        roundCount++
        lastShowTime = now
        return true
    }
}
