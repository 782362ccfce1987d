package com.rm.game.step.home

import app.ad.HighlightGuide

class HideGoalAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.hideGoalIcon()

        // Without a guide task view, one extra guide step is skipped.
        if (fragment.guideTaskView == null) {
            HighlightGuide.stepCount++
        }
        HighlightGuide.nextStep()
    }
}
