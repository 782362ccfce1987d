package com.rm.game.step.home

import app.ad.HighlightGuide

class HideGoalAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.hideGoalIcon()

        // A missing guide task row is skipped at the next step (step 2 of the big-reward guide),
        // since the row is the target after that step's; skipping here would drop step 2 instead.
        HighlightGuide.nextStep()
    }
}
