/*
 * Checks when bubble and popup scene ads may show: with no config, under the spacing set by
 * lockInterval, under a per-round cap, and under a per-day cap kept by BubbleCounter or by the
 * PopupBox preference. Time moves by shifting ServerClock's wall clock base, never by waiting.
 * Each test starts from cleared preferences and zeroed BubbleSceneAd state, because these objects
 * keep their values between tests.
 */
package app.game.core.support.ad.scene

import app.ad.ServerClock
import app.game.core.feature.ad.counter.BubbleCounter
import app.ui.util.PrefsStore
import com.rm.game.support.StepApplication
import com.rm.game.support.net.bean.AdSceneConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = StepApplication::class)
class SceneAdTest {

    @Before
    fun reset() {
        PrefsStore.prefs.edit().clear().commit()
        ServerClock.wallClockBase = System.currentTimeMillis()
        BubbleSceneAd.lastShowTime = 0L
        BubbleSceneAd.roundCount = 0
    }

    private fun passSeconds(seconds: Int) {
        // Moves the server clock forward without sleeping; 24 * 3600 seconds lands on the next
        // day.
        ServerClock.wallClockBase += seconds * 1000L
    }

    @Test
    fun noConfigNeverShows() {
        assertFalse(BubbleSceneAd.offer(null))
        assertFalse(BubbleSceneAd.rewardScene)
    }

    @Test
    fun lockIntervalSpacesTheShows() {
        val config = AdSceneConfig(gameCode = "Openbox__bubble", lockInterval = 60, doubles = 1)
        assertTrue(BubbleSceneAd.offer(config))
        assertTrue(BubbleSceneAd.rewardScene)
        // At 59 s the lock still holds. One more second reaches exactly 60 and the offer passes,
        // so the interval ends at its full length.
        passSeconds(59)
        assertFalse(BubbleSceneAd.offer(config))
        passSeconds(1)
        assertTrue(BubbleSceneAd.offer(config))
    }

    @Test
    fun roundOfShowsThenRest() {
        val config = AdSceneConfig(levelMaxPerRound = 2, lockInterval = 30)
        assertTrue(BubbleSceneAd.offer(config))
        assertTrue(BubbleSceneAd.offer(config))
        // Two offers at the same instant both passed; this third one is refused until 30 s have
        // gone by.
        assertFalse(BubbleSceneAd.offer(config))
        passSeconds(30)
        assertTrue(BubbleSceneAd.offer(config))
    }

    @Test
    fun dailyLimitCountsTodaysClaims() {
        val config = AdSceneConfig(levelMaxPerDay = 2)
        BubbleCounter.date = ServerClock.getCurrentDate()
        BubbleCounter.count = 2
        assertFalse(BubbleSceneAd.offer(config))
        passSeconds(24 * 3600)
        // Read on a later day than its stamped date, the count is 0, so yesterday's 2 claims no
        // longer block.
        assertEquals(0, BubbleCounter.count)
        assertTrue(BubbleSceneAd.offer(config))
    }

    @Test
    fun stampingANewDayRestartsTheCount() {
        BubbleCounter.date = ServerClock.getCurrentDate()
        BubbleCounter.count = 3
        passSeconds(24 * 3600)
        BubbleCounter.date = ServerClock.getCurrentDate()
        BubbleCounter.count += 1
        // Stamping the new day dropped the old count of 3 before the increment, leaving 1;
        // restamping within the same day below keeps it.
        assertEquals(1, BubbleCounter.count)
        BubbleCounter.date = Date(ServerClock.getCurrentTimeMillis())
        assertEquals(1, BubbleCounter.count)
    }

    @Test
    fun popupCountFromTheDialogIsDaily() {
        PrefsStore.putInt2("PopupBox", 5)
        val config = AdSceneConfig(levelMaxPerDay = 5)
        assertFalse(PopupSceneAd.offer(config))
        passSeconds(24 * 3600)
        PopupSceneAd.lastPopupTime = 0L
        assertTrue(PopupSceneAd.offer(config))
    }
}
