package app.game.core.support.ad.scene

import app.ad.ServerClock
import app.game.core.feature.ad.counter.DailyCounter

/**
 * The home page's popup box (PopupBoxDialog). The dialog counts claims under "PopupBox" and its
 * "no thanks" taps in screenClickCount/totalClickCount, and stamps lastPopupTime when it closes.
 */
object PopupSceneAd : SceneAd("PopupBox") {
    private val counter = DailyCounter("PopupBox")

    var screenClickCount = 0
    var totalClickCount = 0

    var lastPopupTime: Long
        get() = lastShowTime
        set(value) {
            lastShowTime = value
        }

    /** The dialog adds to "PopupBox" without a date, so the day is stamped here before reading. */
    override fun todayCount(): Int {
        counter.date = ServerClock.getCurrentDate()
        return counter.count
    }
}
