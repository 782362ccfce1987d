/*
 * Robolectric tests of VideoBubbleHandler.handleBubbleClick with no AdController instance. A
 * non-empty click URL is opened as an ACTION_VIEW activity and logged, while an empty URL makes
 * the call return false.
 */
package ad.bubble

import android.content.Intent
import analytics.EventLogger
import app.ad.AdController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The video bubble's fallbacks when the OkSpin interactive ad can't be shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.rm.game.support.StepApplication::class)
class VideoBubbleHandlerTest {

    @Test
    fun withoutAnInteractiveAdTheBubbleOpensItsClickUrl() {
        // Clearing the shared controller leaves no interactive ad to show, so the URL fallback is
        // the path being exercised.
        AdController.instance = null
        val opened = VideoBubbleHandler.handleBubbleClick("okspin_place", "https://ads.example/landing")
        assertTrue(opened)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://ads.example/landing", intent.dataString)
        // The fallback also records a SceneAdShow event with showType AutumnAnt. last picks the
        // newest such event, in case earlier events with that name are already in the log.
        val event = EventLogger.events().last { it.name == "SceneAdShow" }
        assertEquals("AutumnAnt", event.values.optString("showType"))
    }

    @Test
    fun withNeitherItReportsNothingShown() {
        AdController.instance = null
        assertFalse(VideoBubbleHandler.handleBubbleClick("okspin_place", ""))
        // An empty placement together with an empty URL also reports that nothing was shown.
        assertFalse(VideoBubbleHandler.handleBubbleClick("", ""))
    }
}
