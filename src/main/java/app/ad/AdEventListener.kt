package app.ad

import adsdk.loader.AdInstance
import adsdk.loader.AdListener
import app.ad.AdController.AdEvent

/**
 * Forwards SDK events to controller.onAdCallback. Events that arrive while it is null are dropped.
 */
class AdEventListener(val controller: AdController) : AdListener {

    override fun onAdLoadFailed(code: Int, errorMessage: String) {
        controller.onAdCallback?.invoke(AdEvent.loadFail)
    }

    override fun onAdShowFailed(code: Int, errorMessage: String) {
        controller.onAdCallback?.invoke(AdEvent.willShowFail)
    }

    override fun onAdLoaded(adLoader: AdInstance) {
        controller.onAdCallback?.invoke(AdEvent.loadShow)
    }

    override fun onAdClosed() {
        controller.onAdCallback?.invoke(AdEvent.close)
    }

    override fun onAdShown() {
        // Ad task progress is counted on every shown ad, before and regardless of the callback.
        TaskManager.instance.addProgress(TaskManager.TaskType.Ad)
        controller.onAdCallback?.invoke(AdEvent.willShow)
    }

    override fun onAdPlayFinished() {
        controller.onAdCallback?.invoke(AdEvent.playFinish)
    }

    override fun onAdRewarded() {
        controller.onAdCallback?.invoke(AdEvent.rewardFinish)
    }

    override fun onAdClicked() {
        controller.onAdCallback?.invoke(AdEvent.click)
    }

    /**
     * Prepared and idle are not forwarded.
     */
    override fun onAdPrepared() {}

    override fun onAdIdle() {}
}
