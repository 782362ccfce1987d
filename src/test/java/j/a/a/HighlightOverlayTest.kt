/*
 * Tests the HighLight guide overlay over two TextViews in a plain activity. overlay() registers
 * three targets: the two views and a null view, each with the guide_text tip layout, a position
 * callback and a light shape. show() then builds a HightLightView. In next mode the overlay steps
 * through the targets one tip at a time and removes itself after the last one. Otherwise all tips
 * show at once, and a tap fires the click callback and, with autoRemove on, removes the overlay.
 * The main looper is idled after each step because the callbacks arrive as posted messages.
 */
package j.a.a

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.rm.game.support.StepApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import zhy.com.highlight.view.HightLightView

@RunWith(RobolectricTestRunner::class)
@Config(application = StepApplication::class)
class HighlightOverlayTest {

    /**
     * Built in a property initializer, so each test method gets a fresh activity and fresh views,
     * since JUnit makes a new instance for every test.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val first = TextView(activity)
    private val second = TextView(activity)

    init {
        activity.setContentView(FrameLayout(activity).apply {
            addView(first, 100, 50)
            addView(second, 100, 50)
        })
    }

    private fun overlay(next: Boolean) = HighLight(activity).apply {
        isNext = next
        // Set off here; the tap test turns it back on to check that a click removes the overlay.
        autoRemove = false
        addHighLight(first, com.unity3d.player.R.layout.guide_text, j.a.a.c.OnBottomPosCallback(10f), j.a.a.d.CircleLightShape())
        addHighLight(second, com.unity3d.player.R.layout.guide_text, j.a.a.c.OnLeftPosCallback(10f), j.a.a.d.OvalLightShape())
        // A target with a null view: the assertions below show it gets no tip and no next
        // callback, so only two of the three entries count.
        addHighLight(null, com.unity3d.player.R.layout.guide_text, j.a.a.c.OnLeftPosCallback(10f), j.a.a.d.OvalLightShape())
    }

    @Test
    fun nextModeWalksTheTargetsThenRemovesItself() {
        val targets = mutableListOf<Any?>()
        var removed = false
        val highLight = overlay(next = true)
        // Both messages come from the overlay's own listeners handler, so their callbacks run on
        // the main looper and only after it is idled.
        highLight.nextMessage = highLight.listenersHandler.obtainMessage(HighLight.MSG_NEXT, j.a.a.b.HighLightInterface.OnNextCallback { view, target, tip ->
            targets.add(target)
            assertSame(view.getChildAt(0), tip)
        })
        highLight.removeMessage = highLight.listenersHandler.obtainMessage(HighLight.MSG_REMOVE, j.a.a.b.HighLightInterface.OnRemoveCallback { removed = true })
        highLight.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(highLight.showing)
        assertEquals(listOf<Any?>(first), targets)
        // Only the current target's tip is a child; child 0 is the guide_text TextView.
        assertEquals(1, highLight.hightLightView.childCount)
        assertTrue(highLight.hightLightView.getChildAt(0) is TextView)

        // After this call the walk has reached the second target; because the null-view entry adds
        // nothing, the following call removes the overlay.
        highLight.hightLightView.next()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>(first, second), targets)

        highLight.hightLightView.next()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(removed)
        assertFalse(highLight.showing)
        assertNull(highLight.hightLightView)
    }

    @Test
    fun tapCallsTheClickCallbackAndAutoRemoves() {
        var clicks = 0
        val highLight = overlay(next = false)
        highLight.autoRemove = true
        highLight.setClickCallback { clicks++ }
        var shown: HightLightView? = null
        highLight.setOnShowCallback { shown = it }
        highLight.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(highLight.hightLightView, shown)
        // Without next mode every target's tip is shown at once.
        assertEquals(2, highLight.hightLightView.childCount)

        // The click lands on the overlay view itself, not on a tip; one tap gives one callback,
        // and with autoRemove on the overlay is gone once the looper runs.
        highLight.hightLightView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, clicks)
        assertNull(highLight.hightLightView)
    }
}
