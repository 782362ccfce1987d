/*
 * Plays a home-scene interstitial once enough server-clock time has passed since lastAdTime. Every
 * path clears showPending, and only a finished ad moves lastAdTime forward.
 */
package app.ad

import com.rm.game.support.base.BaseActivity

class InterstitialAdTask(
    private val adController: AdController,
    private val currentActivity: BaseActivity,
) : () -> Unit {

    override fun invoke() {
        val now = ServerClock.getCurrentTimeMillis()
        val elapsedSeconds = (now - adController.lastAdTime) / 1000

        // An interval of 0 or less never plays. With interval 60, integer division turns 59.9 s
        // into 59, so the ad waits.
        if (adController.adIntervalSeconds in 1..elapsedSeconds) {
            currentActivity.playInterstitialAd(
                scene = "home",
                onFinish = {
                    adController.lastAdTime = ServerClock.getCurrentTimeMillis()
                    adController.showPending = false
                },
                onError = {
                    adController.showPending = false
                },
            )
        } else {
            adController.showPending = false
        }
    }
}
