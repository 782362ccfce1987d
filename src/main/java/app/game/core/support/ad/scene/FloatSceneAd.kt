package app.game.core.support.ad.scene

import app.game.core.feature.ad.counter.FloatBoxCounter

/** The home page's flying float box. */
object FloatSceneAd : SceneAd("FloatBox") {
    override fun todayCount(): Int = FloatBoxCounter.count
}
