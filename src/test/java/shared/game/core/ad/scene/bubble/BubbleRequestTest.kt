/*
 * Tests the two requests for the video bubble. BubbleShowRequest decides from an AdSceneConfig
 * whether VideoBubbleHandler may show the bubble and passes true or false to its callback.
 * BubbleCheckRequest reports whether a tap has anything to show. The decision reads the rewarded
 * count stored under VideoBubbleBox in PrefsStore and the handler's lastShownTime. results
 * collects every answer in call order.
 */
package shared.game.core.ad.scene.bubble

import ad.bubble.VideoBubbleHandler
import app.ad.ServerClock
import app.ui.util.PrefsStore
import com.rm.game.support.net.bean.AdSceneConfig
import com.rm.game.support.net.bean.SceneAdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BubbleRequestTest {
    private val results = ArrayList<Boolean>()

    @Before
    fun fresh() {
        // Both values are process-wide, so without this reset a test would inherit another test's
        // count or lock timer.
        PrefsStore.setCurrentLevel("VideoBubbleBox", 0)
        VideoBubbleHandler.lastShownTime = 0L
    }

    /**
     * The request is built and then invoked with the config; each call is expected to add one
     * answer to results.
     */
    private fun show(config: AdSceneConfig?) = BubbleShowRequest(VideoBubbleHandler) { results.add(it) }(config)

    @Test
    fun withoutASceneConfigTheBubbleStaysHidden() {
        show(null)
        assertEquals(listOf(false), results)
    }

    @Test
    fun theBubbleShowsUntilTheDailyMaximumOfRewardedBubbles() {
        // With a daily maximum of 2, a stored count of 0 shows the bubble and a stored count of 2
        // does not; maxRetryCount ends equal to levelMaxPerDay.
        val config = AdSceneConfig("Openbox__bubble", levelMaxPerRound = 1, levelMaxPerDay = 2, lockInterval = 0, doubles = 1)
        show(config)
        PrefsStore.setCurrentLevel("VideoBubbleBox", 2)
        show(config)
        assertEquals(listOf(true, false), results)
        assertTrue(VideoBubbleHandler.isShowing)
        assertEquals(2, VideoBubbleHandler.maxRetryCount)
    }

    @Test
    fun aDailyMaximumOfMinusOneMeansNoLimit() {
        PrefsStore.setCurrentLevel("VideoBubbleBox", 500)
        show(AdSceneConfig("Openbox__bubble", levelMaxPerDay = -1, lockInterval = 0))
        assertEquals(listOf(true), results)
    }

    @Test
    fun theBubbleWaitsTheLockIntervalAfterTheLastRewardedBubble() {
        val config = AdSceneConfig("Openbox__bubble", levelMaxPerDay = 10, lockInterval = 60)
        // lockInterval is in seconds: 30 s after the last bubble is inside the 60 s lock, and 61 s
        // is past it.
        VideoBubbleHandler.lastShownTime = ServerClock.getCurrentTimeMillis() - 30_000
        show(config)
        VideoBubbleHandler.lastShownTime = ServerClock.getCurrentTimeMillis() - 61_000
        show(config)
        assertEquals(listOf(false, true), results)
    }

    @Test
    fun aTapWithoutSceneAdConfigOrAnythingToShowFallsBackToTheRewardedAd() {
        BubbleCheckRequest(VideoBubbleHandler) { results.add(it) }(null)
        BubbleCheckRequest(VideoBubbleHandler) { results.add(it) }(SceneAdConfig("", ""))
        assertEquals(listOf(false, false), results)
    }
}
