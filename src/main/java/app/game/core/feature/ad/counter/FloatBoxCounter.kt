package app.game.core.feature.ad.counter

import app.game.core.support.ad.scene.FloatSceneAd

/**
 * Float boxes claimed today on the home page. isShowSpin is the double-reward switch of the float
 * scene, handed to the rewarded ad.
 */
object FloatBoxCounter : DailyCounter("FloatBox") {
    val isShowSpin: Boolean
        get() = FloatSceneAd.rewardScene
}
