/*
 * Translates the ad SDK's callbacks into AdController.AdEvent values and passes each one to the
 * controller's current onAdCallback, dropping error codes and messages. Nothing is sent when no
 * callback is set.
 */
package app.ad

import sdk.ad.core.model.AdInstance
import sdk.ad.core.model.AdListener2
import app.ad.AdController.AdEvent

class AdEventListener(val controller: AdController) : AdListener2 {

    override fun onAdError(code: Int, errorMessage: String) {
        controller.onAdCallback?.invoke(AdEvent.loadFail)
    }

    override fun onAdShowError(code: Int, errorMessage: String) {
        controller.onAdCallback?.invoke(AdEvent.willShowFail)
    }

    override fun onAdLoad(adLoader: AdInstance) {
        controller.onAdCallback?.invoke(AdEvent.loadShow)
    }

    override fun onAdClose() {
        controller.onAdCallback?.invoke(AdEvent.close)
    }

    override fun onAdShow() {
        // Ad task progress is counted on every show, before the callback and whether or not one is
        // registered.
        TaskManager.instance.addProgress(TaskManager.TaskType.Ad)
        controller.onAdCallback?.invoke(AdEvent.willShow)
    }

    override fun onAdVideoComplete() {
        controller.onAdCallback?.invoke(AdEvent.playFinish)
    }

    override fun onUserEarnedReward() {
        controller.onAdCallback?.invoke(AdEvent.rewardFinish)
    }

    override fun onAdClick() {
        controller.onAdCallback?.invoke(AdEvent.click)
    }

    /**
     * The secondary click and the end card are not forwarded.
     */
    override fun onAdClick2() {}

    override fun onAdEndCard() {}
}
