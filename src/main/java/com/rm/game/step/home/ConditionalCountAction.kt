/*
 * Advances the highlight guide, first adding one to stepCount when isShowSpin is false.
 */
package com.rm.game.step.home

import app.ad.HighlightGuide

class ConditionalCountAction(private val isShowSpin: Boolean) : () -> Unit {
    override fun invoke() {
        if (!isShowSpin) {
            HighlightGuide.stepCount++
        }
        HighlightGuide.nextStep()
    }
}
