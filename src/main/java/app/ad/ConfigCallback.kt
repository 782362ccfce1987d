/*
 * Applies a fetched client config to AdController: a config sets the interstitial interval and
 * then shows the ad, while null only clears showPending.
 */
package app.ad

import com.rm.game.support.net.bean.ClientJsonConfig

class ConfigCallback(
    private val adController: AdController,
    private val showAd: () -> Unit
) : Function1<ClientJsonConfig?, Unit> {

    override fun invoke(config: ClientJsonConfig?) {
        if (config != null) {
            adController.adIntervalSeconds = config.interstitialAdTime
            showAd()
        } else {
            // 获取配置失败，广告不需要展示了
            adController.showPending = false
        }
    }
}
