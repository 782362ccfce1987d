/*
 * When invoked with false, requests a rewarded ad for the FloatBox_App placement from the
 * fragment's current activity. IncrementOnSuccess then counts a successful view.
 */
package com.rm.game.step.home

import app.game.core.feature.ad.counter.FloatBoxCounter
import app.ad.RewardManager

class FloatBoxCallback(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            val ctx = fragment.currentActivity
            RewardManager.showRewardedAd(
                ctx,
                "FloatBox_App",
                FloatBoxCounter.isShowSpin,
                IncrementOnSuccess
            )
        }
    }
}
