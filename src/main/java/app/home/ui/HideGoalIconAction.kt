/*
 * Hides the home fragment's goal icon, then advances the highlight guide by one step.
 */
package app.home.ui

import app.ad.HighlightGuide
import com.rm.game.step.home.HomeFragment

class HideGoalIconAction(
    private val homeFragment: HomeFragment
) : () -> Unit{
    override fun invoke() {
        homeFragment.hideGoalIcon()
        HighlightGuide.stepCount++
        HighlightGuide.nextStep()

    }

}
