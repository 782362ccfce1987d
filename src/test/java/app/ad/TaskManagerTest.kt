/*
 * Checks the daily task counters and the day rollover in TaskManager. The day comes from
 * ServerClock.wallClockBase, which the tests move forward one whole day at a time. setUp clears
 * preferences, pins the clock to now, zeroes the badge count and runs a first checkDailyReset, so
 * later checks have a recorded day to compare against. It then registers a listener that records
 * every progress type changed and counts onReset calls. The tests also read StepGoalManager's
 * goal, which follows an index stored in preferences.
 */
package app.ad

import app.ui.util.PrefsStore
import com.rm.game.support.StepApplication
import d.q.a.a.goal.StepGoalManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StepApplication::class)
class TaskManagerTest {
    private val changed = mutableListOf<TaskManager.TaskType>()
    private var resets = 0
    private val listener = object : TaskManager.TaskProgressListener {
        override fun onProgressChanged(type: TaskManager.TaskType) {
            changed.add(type)
        }

        override fun onReset() {
            resets++
        }
    }

    @Before
    fun setUp() {
        PrefsStore.prefs.edit().clear().commit()
        // Basing the server clock on the real current time makes it read today for the first
        // recorded day.
        ServerClock.wallClockBase = System.currentTimeMillis()
        WalletState.instance.badgeCount = 0
        // The first check of a fresh install only records the day.
        assertFalse(TaskManager.instance.checkDailyReset())
        TaskManager.instance.listeners.add(listener)
    }

    @After
    fun tearDown() {
        TaskManager.instance.listeners.remove(listener)
    }

    /**
     * Adds 86,400,000 ms, for example moving noon of one day to noon of the next, which the reset
     * check then sees as a new day.
     */
    private fun nextDay() {
        ServerClock.wallClockBase += 24 * 60 * 60 * 1000L
    }

    @Test
    fun progressAddsUpAndNotifiesAfterSaving() {
        TaskManager.addProgress(TaskManager.TaskType.Ad)
        // The first call adds the default of 1 and this one adds 2, giving 3, with one
        // notification per call.
        TaskManager.addProgress(TaskManager.TaskType.Ad, 2)

        assertEquals(3, TaskManager.getProgress(TaskManager.TaskType.Ad))
        assertEquals(listOf(TaskManager.TaskType.Ad, TaskManager.TaskType.Ad), changed)
        assertEquals(0, resets)
    }

    @Test
    fun newServerDayClearsProgressTakenFlagsAndGoalAndFiresOnReset() {
        TaskManager.completeTask(TaskManager.TaskType.Sign)
        // The taken flag is set both in memory and under its stored key, so the test can check
        // that the reset clears both copies.
        TaskManager.taskStates[0]!!.isTaken = true
        PrefsStore.putBoolean2("KEY_TASK_TAKE_0", true)
        // Index 3 of the goal ladder is 60 steps, as the ladder test below also shows.
        PrefsStore.putInt2("KEY_CURRENT_STEP_GOAL_INDEX", 3)
        assertEquals(60, StepGoalManager.instance.getCurrentGoalSteps())

        nextDay()
        // True means a reset ran for the new day.
        assertTrue(TaskManager.checkDailyReset())

        assertEquals(1, resets)
        assertEquals(0, TaskManager.getProgress(TaskManager.TaskType.Sign))
        assertFalse(TaskManager.taskStates[0]!!.isTaken)
        assertFalse(PrefsStore.getBoolean("KEY_TASK_TAKE_0", false))
        // After the reset the goal is back at index 0, which is 10 steps.
        assertEquals(10, StepGoalManager.instance.getCurrentGoalSteps())
        // A second check on the same day changes nothing.
        assertFalse(TaskManager.checkDailyReset())
        assertEquals(1, resets)
    }

    @Test
    fun stepChangeOnANewDayResetsBeforeTheDayIsCounted() {
        TaskManager.addProgress(TaskManager.TaskType.Game, 4)

        nextDay()
        // Setting the badge count on the new day runs the reset first, so yesterday's 4 Game
        // progress is cleared and the next increment counts from 0.
        WalletState.instance.setBadgeCount(0)

        assertEquals(1, resets)
        assertEquals(0, TaskManager.getProgress(TaskManager.TaskType.Game))
        TaskManager.addProgress(TaskManager.TaskType.Game)
        assertEquals(1, TaskManager.getProgress(TaskManager.TaskType.Game))
    }

    @Test
    fun goalLadderFollowsTheStoredIndex() {
        // Writes each index from 0 to 4 in turn and reads the goal after each write, giving 10,
        // 20, 30, 60 and 90.
        val goals = (0..4).map {
            PrefsStore.putInt2("KEY_CURRENT_STEP_GOAL_INDEX", it)
            StepGoalManager.instance.getCurrentGoalSteps()
        }
        assertEquals(listOf(10, 20, 30, 60, 90), goals)
    }
}
