/*
 * Callback for an enter-config fetch that picks the scene entry whose gameCode is
 * StepOpenbox__popup, stores it as the repository's openboxPopupSceneConfig and hands it on. A
 * null config or no match yields null and stores nothing.
 */
package app.ad

import com.rm.game.support.net.bean.AdSceneConfig
import com.rm.game.support.net.bean.EnterConfig

class PopupSceneCallback(
    private val configRepository: ConfigRepository,
    private val onFinish: (AdSceneConfig?) -> Unit,
) : (EnterConfig?) -> Unit {

    override fun invoke(enterConfig: EnterConfig?) {
        if (enterConfig != null) {
            for (config in enterConfig.gameSceneConfigList) {
                if (config.gameCode == ConfigRepository.AdSceneType.StepOpenbox__popup.name) {
                    configRepository.openboxPopupSceneConfig = config
                    onFinish(config)
                    return
                }
            }
            onFinish(null)
        } else {
            onFinish(null)
        }
    }
}
