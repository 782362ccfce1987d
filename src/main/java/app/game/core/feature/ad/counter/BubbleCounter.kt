package app.game.core.feature.ad.counter

import app.game.core.support.ad.scene.BubbleSceneAd

/**
 * Bubble boxes claimed today on the home page. isShowSpin is the double-reward switch of the
 * bubble scene, handed to the rewarded ad.
 */
object BubbleCounter : DailyCounter("BubbleBox") {
    val isShowSpin: Boolean
        get() = BubbleSceneAd.rewardScene
}
