/*
 * Makes the home bubble image visible, then advances the highlight guide. The fragment's view must
 * already exist.
 */
package com.rm.game.step.home

import android.view.View
import android.widget.ImageView
import app.ad.HighlightGuide
import com.rm.game.step.R.id

class ShowBubbleAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.view!!.findViewById<ImageView>(
            id.home_bubble
        ).visibility = View.VISIBLE
        HighlightGuide.nextStep()
    }
}
