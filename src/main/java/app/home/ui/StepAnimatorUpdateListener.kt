/*
 * Animation listener that shows each animated integer on the home screen, both as the step counter
 * text and as the circular progress bar.
 */
package app.home.ui

import android.animation.ValueAnimator
import com.rm.game.step.R
import com.rm.game.step.home.HomeFragment
import com.rm.game.step.view.CircleProgressBar
import com.rm.game.support.view.FontTextView

class StepAnimatorUpdateListener(val homeFragment: HomeFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        homeFragment.view!!.findViewById<FontTextView>(R.id.step_current).text = "${value}"
        // Scales the value to 0..100 against 500 steps using integer division. For example, 250
        // gives 50, and values above 500 give more than 100.
        homeFragment.view!!.findViewById<CircleProgressBar>(R.id.step_progress).progress = value * 100 / 500
    }

}
