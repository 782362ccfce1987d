/*
 * When an animation ends, shows the first home guide tip in the text view and marks the highlight
 * guide as shown. The other callbacks do nothing.
 */
package com.rm.game.step.home

import android.animation.Animator
import android.widget.TextView
import app.ad.HighlightGuide
import com.unity3d.player.R

class RevealTipAnimatorListener(private val textView: TextView, private val fragment: HomeFragment) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * Runs after a cancel too, because Android follows onAnimationCancel with onAnimationEnd.
     */
    override fun onAnimationEnd(animation: Animator) {
        textView.text = fragment.getString(R.string.home_guide_tips_1)
        HighlightGuide.hasShown = true
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
