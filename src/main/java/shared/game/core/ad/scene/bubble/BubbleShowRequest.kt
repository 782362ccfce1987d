package shared.game.core.ad.scene.bubble

import ad.bubble.VideoBubbleHandler
import app.ad.ServerClock
import com.rm.game.support.net.bean.AdSceneConfig

/**
 * Decides from the video bubble's scene config whether the bubble may show now: false without a
 * config; else true while today's count is under levelMaxPerDay (-1 = no limit) and lockInterval
 * seconds have passed since the last rewarded bubble. It also hands the config's double flag and
 * daily maximum to the handler.
 */
class BubbleShowRequest(
    private val currentHandler: VideoBubbleHandler,
    private val onResult: (Boolean) -> Unit
) : (AdSceneConfig?) -> Unit {
    override fun invoke(config: AdSceneConfig?) {
        if (config == null) {
            onResult(false)
            return
        }
        currentHandler.isShowing = config.doubles == 1
        currentHandler.maxRetryCount = config.levelMaxPerDay
        val underDailyMax = config.levelMaxPerDay < 0 || currentHandler.getStoredCount() < config.levelMaxPerDay
        val unlocked = ServerClock.getCurrentTimeMillis() - currentHandler.lastShownTime >= config.lockInterval * 1000L
        onResult(underDailyMax && unlocked)
    }
}
