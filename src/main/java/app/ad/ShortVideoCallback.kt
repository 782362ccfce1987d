/*
 * Callback for an enter-config fetch that stores the config's shortVideoList on the repository and
 * passes it on. A null config yields null and leaves the stored list untouched.
 */
package app.ad

import com.rm.game.support.net.bean.EnterConfig

class ShortVideoCallback(
    private val configRepository: ConfigRepository,
    private val onFinish: (ArrayList<String>?) -> Unit,
) : (EnterConfig?) -> Unit {

    override fun invoke(enterConfig: EnterConfig?) {
        if (enterConfig != null) {
            configRepository.shortVideoList = enterConfig.shortVideoList
            onFinish(configRepository.shortVideoList)
        } else {
            onFinish(null)
        }
    }
}
