package app.game.core.support.ad.scene

import app.game.core.feature.ad.counter.BubbleCounter

/** The home page's bubble box. */
object BubbleSceneAd : SceneAd("BubbleBox") {
    override fun todayCount(): Int = BubbleCounter.count
}
