/*
 * Turns a scene's config reply into a yes or no for showing it.
 */
package app.game.core.support.ad.scene

import com.rm.game.support.net.bean.AdSceneConfig

/**
 * Receives a scene's config and tells canShow whether the scene shows now (SceneAd.offer).
 */
open class SceneShowConfigCallback(
    private val sceneAd: SceneAd,
    private val canShow: (Boolean) -> Unit,
) : (AdSceneConfig?) -> Unit {
    override fun invoke(config: AdSceneConfig?) {
        // offer stores the config and, on a yes, counts the show in the round and restarts the
        // lock interval; a null config gives no.
        canShow(sceneAd.offer(config))
    }
}

class BubbleShowConfigCallback(sceneAd: SceneAd, canShow: (Boolean) -> Unit) :
    SceneShowConfigCallback(sceneAd, canShow)

class PopupShowConfigCallback(sceneAd: SceneAd, canShow: (Boolean) -> Unit) :
    SceneShowConfigCallback(sceneAd, canShow)

class FloatShowConfigCallback(sceneAd: SceneAd, canShow: (Boolean) -> Unit) :
    SceneShowConfigCallback(sceneAd, canShow)
