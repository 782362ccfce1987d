/*
 * Gives the step target for the goal level stored in preferences. The early levels come from a
 * fixed list, and later levels grow linearly.
 */
package d.q.a.a.goal

import app.ui.util.PrefsStore

/**
 * 步行目标管理器，负责返回当前正在实施的步行目标。
 * */
class StepGoalManager {
    /**
     * Preset targets indexed by goal level: level 0 is 10 steps and level 1 is 20.
     */
    val stepGoals: ArrayList<Int> = arrayListOf(10, 20)

    fun getCurrentGoalSteps(): Int {
        val stepGoalList = stepGoals
        val size = stepGoalList.size

        return if (getCurrentGoalIndex() < size) {
            stepGoalList[getCurrentGoalIndex()]
        } else {
            // 超出预设目标后，每级目标递增 30 步
            (getCurrentGoalIndex() - size) * 30 + 30
        }
    }

    /**
     * Reads the saved level and defaults to 0 when none is stored. getCurrentGoalSteps reads it up
     * to three times per call.
     */
    fun getCurrentGoalIndex() = PrefsStore.getInt("KEY_CURRENT_STEP_GOAL_INDEX", 0)

    companion object {
        // Single shared instance, exposed as a static field to Java callers.
        @JvmField
        val instance = StepGoalManager()
    }
}
