/*
 * Tests that StepGoalManager reads its goal index from PrefsStore and maps it to a step count,
 * with a missing index read as 0.
 */
package d.q.a.a.goal

import app.ui.util.PrefsStore
import com.rm.game.support.StepApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StepApplication::class)
class StepGoalManagerTest {

    @Before
    fun reset() {
        // Clearing every pref keeps indices written by the ladder test from leaking into the
        // no-index test.
        PrefsStore.prefs.edit().clear().commit()
    }

    @Test
    fun goalLadderFollowsTheStoredIndex() {
        val goals = (0..5).map { index ->
            PrefsStore.putInt2("KEY_CURRENT_STEP_GOAL_INDEX", index)
            StepGoalManager.instance.getCurrentGoalSteps()
        }
        // The two preset goals, then 30 more steps per level.
        assertEquals(listOf(10, 20, 30, 60, 90, 120), goals)
    }

    @Test
    fun noStoredIndexStartsAtTheFirstGoal() {
        assertEquals(0, StepGoalManager.instance.getCurrentGoalIndex())
        assertEquals(10, StepGoalManager.instance.getCurrentGoalSteps())
    }
}
