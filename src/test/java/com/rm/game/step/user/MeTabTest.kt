/*
 * Checks the Me tab of the whole app: daily and monthly step charts built from the step database
 * plus today's live count, and the entries of the activity grid. Each test empties the step table
 * first, then seeds rows dated from the server clock so they fall inside the charts' ranges.
 * TabsTestSupport starts the app, and close ends its screens and service after each test. Charts
 * are read bar by bar as pairs of step text and date label.
 */
package com.rm.game.step.user

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.ad.ServerClock
import app.ad.WalletState
import com.rm.game.step.MainActivity
import com.rm.game.step.R
import com.rm.game.step.common.AnnouncementDialog
import com.rm.game.step.common.QuestionDialog
import com.rm.game.support.common.RedeemDialog
import com.rm.game.support.invite.InviteActivity
import com.rm.game.step.home.step.bean.StepData
import com.rm.game.step.home.step.db.StepDatabase
import com.rm.game.step.video.TabsTestSupport
import com.rm.game.step.view.LineChartLinearLayout
import com.rm.game.support.view.FontTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MeTabTest {
    @Before
    fun emptyHistory() {
        // Empties the step table so the charts show only the rows this test saves.
        StepDatabase.get(RuntimeEnvironment.getApplication()).writableDatabase.delete(StepDatabase.TABLE, null, null)
    }

    @After
    fun close() {
        TabsTestSupport.close()
    }

    /**
     * The same yyyy-MM-dd form the step table keys its rows by.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * The day n days before the server clock's date, so seeded rows line up with the day the
     * charts treat as today.
     */
    private fun daysAgo(n: Int): String {
        val c = Calendar.getInstance()
        c.time = ServerClock.getCurrentDate()
        c.add(Calendar.DAY_OF_YEAR, -n)
        return day.format(c.time)
    }

    /** Bar texts (steps) and labels of a chart, left to right. */
    private fun bars(chart: LineChartLinearLayout): List<Pair<String, String>> =
        (0 until chart.childCount).map {
            val bar = chart.getChildAt(it)
            bar.findViewById<FontTextView>(R.id.user_step_data_text).text.toString() to
                    bar.findViewById<FontTextView>(R.id.user_step_date).text.toString()
        }

    private fun openMeTab(): MainActivity {
        val main = TabsTestSupport.startApp()
        TabsTestSupport.clickTab(main, R.id.layout_user)
        return main
    }

    @Test
    fun theDailyChartShowsTheStepsTheServiceStoredAndTodaysLiveCount() {
        val db = StepDatabase.get(RuntimeEnvironment.getApplication())
        db.save(StepData(daysAgo(2), "4200"))
        db.save(StepData(daysAgo(1), "6100"))
        val main = openMeTab()
        val daily = main.findViewById<LineChartLinearLayout>(R.id.user_step_data_content_daily)
        TabsTestSupport.runUntil { daily.childCount == 3 }
        val today = WalletState.instance.badgeCount.toString()
        assertEquals(listOf("4200", "6100", today), bars(daily).map { it.first })
        // a new live count redraws today's bar
        WalletState.instance.setBadgeCount(WalletState.instance.badgeCount + 25)
        assertEquals((WalletState.instance.badgeCount).toString(), bars(daily).last().first)
    }

    @Test
    fun theMonthlyChartSumsTheStoredDaysOfEachMonth() {
        // Days 3 and 4 of the month two months back always fall in one month, so that month's bar
        // sums them to 1000 + 2500 = 3500.
        val c = Calendar.getInstance()
        c.time = ServerClock.getCurrentDate()
        c.add(Calendar.MONTH, -2)
        c.set(Calendar.DAY_OF_MONTH, 3)
        val db = StepDatabase.get(RuntimeEnvironment.getApplication())
        db.save(StepData(day.format(c.time), "1000"))
        c.set(Calendar.DAY_OF_MONTH, 4)
        db.save(StepData(day.format(c.time), "2500"))
        // The label uses the default locale, as the chart's month labels are compared in it; c
        // still holds day 4 of that month.
        val label = SimpleDateFormat("MMM", Locale.getDefault()).format(c.time)
        val main = openMeTab()
        val monthly = main.findViewById<LineChartLinearLayout>(R.id.user_step_data_content_monthly)
        main.findViewById<View>(R.id.monthly).performClick()
        // Looks for the pair anywhere in the chart rather than at a fixed position among the month
        // bars.
        TabsTestSupport.runUntil { bars(monthly).contains("3500" to label) }
        assertEquals(View.VISIBLE, monthly.visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.user_step_data_content_daily).visibility)
    }

    @Test
    fun theActivitiesGridEntriesOpenTheirDialogsAndTheInvitePage() {
        val main = openMeTab()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.activities_content).visibility)
        // the activity switch takes the activity item itself out of the grid
        assertNull(main.findViewById<View>(R.id.user_activity_content))
        // Each entry is tapped in turn, waiting until a fragment of the expected dialog class is
        // attached; earlier dialogs are not closed first.
        for ((id, dialog) in listOf(R.id.user_announce_content to AnnouncementDialog::class.java,
                R.id.user_question_content to QuestionDialog::class.java,
                R.id.user_redeem_content to RedeemDialog::class.java)) {
            main.findViewById<View>(id).performClick()
            TabsTestSupport.runUntil { main.supportFragmentManager.fragments.any { dialog.isInstance(it) } }
            if (dialog == QuestionDialog::class.java) {
                // the help list's last question writes to support, with the app's version in the body
                val help = main.supportFragmentManager.fragments.first { it is QuestionDialog }
                val questions = help.requireView().findViewById<ViewGroup>(R.id.question_content)
                // The last question starts a chooser, and the mail intent sits inside it as
                // EXTRA_INTENT.
                questions.getChildAt(questions.childCount - 1).performClick()
                val mail = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!
                // In a mailto URI the part before '?' is the recipient and the rest carries the
                // subject and body.
                assertEquals("support1@mail.example", mail.schemeSpecificPart.substringBefore('?'))
                // Decoded first so the bracketed app version in the body compares as written.
                assertTrue(Uri.decode(mail.toString()).contains("[1.0]"))
            }
        }
        main.findViewById<View>(R.id.user_invite_content).performClick()
        // peek leaves the started intent queued while checking that it targets InviteActivity.
        TabsTestSupport.runUntil {
            shadowOf(main).peekNextStartedActivity()?.component?.className == InviteActivity::class.java.name
        }
    }
}
