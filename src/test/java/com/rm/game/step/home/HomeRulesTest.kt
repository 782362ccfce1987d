package com.rm.game.step.home

import app.ad.MoneyRainState
import app.ad.ServerClock
import app.ad.TaskManager
import app.ui.util.PrefsStore
import com.rm.game.step.MainActivity
import com.rm.game.step.R
import com.rm.game.step.home.HomeTestSupport.home
import com.rm.game.step.home.HomeTestSupport.launchHome
import com.rm.game.step.home.HomeTestSupport.until
import com.rm.game.step.home.HomeTestSupport.view
import com.rm.game.support.net.bean.MoneyRainInfo
import com.rm.game.support.view.FontTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules the Home jobs rest on: the money-rain phases and the daily reset of goal and tasks. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {

    @After
    fun closeMain() {
        HomeTestSupport.close()
    }

    private fun text(main: MainActivity, id: Int) = view<FontTextView>(main, id).text.toString()

    @Test
    fun moneyRainPhasesFollowServerTime() {
        val main = launchHome(mapOf("money_rain" to 1))
        until { MoneyRainState.moneyRainInfo != null }
        val minute = 60_000L
        val now = ServerClock.getCurrentTimeMillis()
        fun phase(start: Long, played: Int = 0): Pair<String, String> {
            val info = MoneyRainInfo(start, start + 30 * minute, start + 35 * minute, start + 45 * minute, played, 3)
            MoneyRainState.moneyRainInfo = info
            home(main).resetMoneyRainState(info)
            return text(main, R.id.money_rain_state_text) to text(main, R.id.money_rain_text)
        }
        // not started: count down to the start
        assertEquals(main.getString(R.string.distance_starts) to main.getString(R.string.money_rain_no_start), phase(now + 5 * minute))
        // raining with free plays left, then played out
        assertEquals(main.getString(R.string.in_progress) to main.getString(R.string.money_rain_start), phase(now - 5 * minute))
        assertEquals(main.getString(R.string.reward_is_being_settled), phase(now - 5 * minute, played = 3).first)
        // between the end and the claim window
        assertEquals(main.getString(R.string.reward_is_being_settled), phase(now - 32 * minute).first)
        // claim window
        assertEquals(main.getString(R.string.claim), phase(now - 40 * minute).first)
        // after the claim window, until an hour after the start: the next round
        assertEquals(main.getString(R.string.distance_starts) to main.getString(R.string.money_rain_withdraw), phase(now - 50 * minute))
        // an hour after the start the schedule is fetched again
        val stale = MoneyRainInfo(now - 70 * minute, now - 40 * minute, now - 35 * minute, now - 25 * minute, 0, 3)
        MoneyRainState.moneyRainInfo = stale
        home(main).resetMoneyRainState(stale)
        until { MoneyRainState.moneyRainInfo != null && MoneyRainState.moneyRainInfo !== stale }
        assertNotSame(stale, MoneyRainState.moneyRainInfo)
    }

    @Test
    fun aNewDayResetsTheGoalAndTheTasks() {
        val main = launchHome(newcomerGuideSeen = true)
        PrefsStore.putInt2("KEY_CURRENT_STEP_GOAL_INDEX", 2)
        home(main).goalStep = 30
        // yesterday's sign-in: the row's ad, then the claim
        val signRow = home(main).taskViews[0]!!
        fun tips() = signRow.findViewById<FontTextView>(R.id.task_reward_tips).text.toString()
        signRow.performClick()
        until { tips() == main.getString(R.string.claim) }
        signRow.performClick()
        assertEquals(main.getString(R.string.completed), tips())
        ServerClock.wallClockBase += 24 * 3600_000L
        assertTrue(TaskManager.checkDailyReset())
        HomeTestSupport.idle()
        assertEquals("10", text(main, R.id.step_goal))
        assertEquals(10, home(main).goalStep)
        assertEquals("0/1", signRow.findViewById<FontTextView>(R.id.task_reward_num).text.toString())
        assertEquals(main.getString(R.string.to_finish), tips())
        // today's sign-in works without a restart
        signRow.performClick()
        until { tips() == main.getString(R.string.claim) }
    }
}
