package shared.game.core.ad.scene.bubble

import ad.bubble.VideoBubbleHandler
import com.rm.game.support.net.bean.SceneAdConfig

/**
 * Runs on a video-bubble tap with the client scene-ad config: the handler first tries the config's
 * interactive-ad placement, then its click URL. onResult gets true when one of them was shown (the
 * rewarded ad is then skipped), false without a config or when neither could be shown.
 */
class BubbleCheckRequest(
    private val currentHandler: VideoBubbleHandler,
    private val onResult: (Boolean) -> Unit
) : (SceneAdConfig?) -> Unit {
    override fun invoke(config: SceneAdConfig?) {
        if (config == null) {
            onResult(false)
            return
        }
        onResult(currentHandler.handleBubbleClick(config.OKSpinPlacement, config.clickUrl))
    }
}
