/*
 * Reset callback that only advances the highlight guide one step.
 */
package com.rm.game.step.home

import app.ad.HighlightGuide

object ResetAction : () -> Unit {
    override fun invoke() {
        HighlightGuide.nextStep()
    }
}
