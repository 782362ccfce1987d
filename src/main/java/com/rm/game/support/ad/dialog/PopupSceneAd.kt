package com.rm.game.support.ad.dialog

import com.rm.game.support.net.bean.AdSceneConfig

/**
 * State of the Home tab's popup-box scene (StepOpenbox__popup): its config, the "no thanks" tap
 * counters that decide the interstitial, the time of the last popup and whether the box's reward
 * may be doubled.
 */
object PopupSceneAd {
    var sceneConfig: AdSceneConfig? = null
    var screenClickCount = 0
    var totalClickCount = 0
    var lastPopupTime = 0L
    var rewardScene = false
}
