/*
 * Checks the step-by-step highlight guide: a tap on the highlight overlay is ignored until the
 * current step is marked shown through HighlightGuide.hasShown, and an accepted tap advances
 * stepCount and moves the highlight to the next target. show2 takes two lambdas. The first is told
 * each step as it is displayed, and its result shows up in hasShown: false after step 0, true
 * after step 1. The second receives the accepted taps and returns whether to advance. Guide state
 * lives in static fields on HighlightGuide, which is why tearDown resets them.
 */
package app.ad

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.rm.game.support.StepApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = StepApplication::class)
class HighlightGuideTest {

    /**
     * Static guide state outlives the test, so it is reset so that the next test starts at step 0
     * with nothing shown.
     */
    @After
    fun tearDown() {
        HighlightGuide.highlightView = null
        HighlightGuide.stepCount = 0
        HighlightGuide.hasShown = false
    }

    @Test
    fun clicksCountOnlyOnceTheStepIsShownAndAdvanceWhenOnClickAccepts() {
        // A real activity is built so the target views are attached to a window and the overlay
        // has something to lay out against.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        val first = TextView(activity)
        val second = TextView(activity)
        root.addView(first)
        root.addView(second)
        activity.setContentView(root)
        HighlightGuide.stepCount = 0
        HighlightGuide.hasShown = false

        val shown = mutableListOf<Int>()
        val clicked = mutableListOf<Int>()
        val highlight = HighlightGuide.show2(activity, { _, step ->
            shown.add(step)
            // The first step counts as shown only once its tip animation has run.
            step > 0
        }, { step ->
            clicked.add(step)
            true
        })
        // Targets are registered in order, so step 0 highlights first and step 1 highlights
        // second.
        highlight.addHighLight(first, android.R.layout.simple_list_item_1, HighlightGuide.bottomCallback, j.a.a.d.OvalLightShape())
            .addHighLight(second, android.R.layout.simple_list_item_1, HighlightGuide.bottomCallback, j.a.a.d.OvalLightShape())
        highlight.show()
        // Showing posts its work to the main looper; idling runs it, so step 0 has been reported
        // by the next assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(0), shown)
        assertFalse(HighlightGuide.hasShown)
        // hasShown is still false, so this tap is dropped: onClick is not called and stepCount
        // stays at 0.
        highlight.hightLightView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(clicked.isEmpty())
        assertEquals(0, HighlightGuide.stepCount)

        // The tip animation of step 0 marks it shown; the next tap is handed to onClick.
        HighlightGuide.hasShown = true
        highlight.hightLightView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // With hasShown set, the tap reaches onClick with step 0, which returns true, so stepCount
        // becomes 1, step 1 is displayed and reported, and the overlay now targets the second
        // view.
        assertEquals(listOf(0), clicked)
        assertEquals(1, HighlightGuide.stepCount)
        assertEquals(listOf(0, 1), shown)
        assertTrue(HighlightGuide.hasShown)
        assertEquals(second, highlight.hightLightView.currentTarget())
    }
}
