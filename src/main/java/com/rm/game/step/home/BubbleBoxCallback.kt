/*
 * When invoked with false, requests a rewarded ad for the BubbleBox_App placement from the
 * fragment's current activity. BubbleCounterIncrement then counts a successful view.
 */
package com.rm.game.step.home

import app.game.core.feature.ad.counter.BubbleCounter
import app.ad.RewardManager

class BubbleBoxCallback(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            val ctx = fragment.currentActivity
            RewardManager.showRewardedAd(
                ctx,
                "BubbleBox_App",
                BubbleCounter.isShowSpin,
                BubbleCounterIncrement
            )
        }
    }
}
