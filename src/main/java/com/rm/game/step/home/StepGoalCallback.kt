/*
 * After a successful step-goal update, saves the next goal index and refreshes the fragment's goal
 * value and its label. It then recomputes the step display.
 */
package com.rm.game.step.home

import d.q.a.a.goal.StepGoalManager
import app.ui.util.PrefsStore
import com.rm.game.step.R.id
import com.rm.game.support.view.FontTextView

class StepGoalCallback(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // Saves one past the current index. For example, current index 2 is stored as 3.
            val index: Int = StepGoalManager.instance.getCurrentGoalIndex() + 1
            PrefsStore.putInt2("KEY_CURRENT_STEP_GOAL_INDEX", index)

            fragment.goalStep = StepGoalManager.instance.getCurrentGoalSteps()
            fragment.view!!.findViewById<FontTextView>(id.step_goal).text = fragment.goalStep.toString()

            fragment.setStepData()
        }
    }
}
