/*
 * Checks two pieces of shared session state: WalletState's switches, read from gameScenesMap, and
 * ServerClock, which advances a sign-in wall-clock stamp by the monotonic time elapsed since. In
 * the switch map only the value 1 turns a feature on and 2 leaves it off, while balance reports
 * the raw value. A null map turns every switch off and gives a balance of 0.
 */
package app.ad

import android.os.SystemClock
import com.rm.game.support.StepApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
@Config(application = StepApplication::class)
class WalletStateTest {

    @Test
    fun switchesComeFromTheSignInSwitchMapAndCountOnlyAtOne() {
        val session = WalletState.instance
        session.gameScenesMap = mapOf("announce" to 1, "Openbox__bubble" to 2, "invitation_ad_rebate" to 1, "Balance" to 2)

        assertTrue(session.isAnnounceEnabled)
        assertFalse(session.isOpenboxBubbleEnabled)
        assertTrue(session.isInviteEnabled)
        assertEquals(2, session.balance)
        // flags exposes the same map that was assigned to gameScenesMap.
        assertEquals(1, session.flags?.get("announce"))

        session.gameScenesMap = null
        assertFalse(session.isAnnounceEnabled)
        assertFalse(session.isInviteEnabled)
        assertEquals(0, session.balance)
    }

    @Test
    fun serverClockRunsOnFromTheSignInStampWithTheMonotonicClock() {
        // With a base of 1,000,000 and the elapsed base taken now, advancing the shadow clock by
        // 1500 ms gives 1,001,500 for both the millisecond time and the Date.
        ServerClock.wallClockBase = 1_000_000L
        ServerClock.elapsedBase = SystemClock.elapsedRealtime()

        ShadowSystemClock.advanceBy(Duration.ofMillis(1500))

        assertEquals(1_001_500L, ServerClock.getCurrentTimeMillis())
        assertEquals(1_001_500L, ServerClock.getCurrentDate().time)
    }
}
