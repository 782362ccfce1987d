/*
 * Robolectric tests of RewardDialog's double button on a host whose ads were loaded by
 * SecondaryTestSupport.ads. A normal reward is doubled by the server's rebate after the ad. A
 * custom-coin reward is doubled locally from RewardManager values. In both cases isCanDouble
 * turning false marks the doubling as done.
 */
package com.rm.game.support.common

import android.view.View
import app.ad.RewardManager
import app.ad.WalletState
import com.rm.game.support.R
import com.rm.game.support.SecondaryTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardDialogTest {

    @Before
    fun setUp() {
        SecondaryTestSupport.start()
    }

    @After
    fun tearDown() {
        SecondaryTestSupport.finish()
    }

    @Test
    fun doublingWatchesAnAdAndAddsTheServersRebateOnce() {
        val host = SecondaryTestSupport.host()
        SecondaryTestSupport.ads(host)
        var closed = false
        // The callback records that OK closed the dialog, which is checked at the end.
        val dialog = RewardDialog(addCoin = 100.0, isCanDouble = true, entrance = "daily", callback = { closed = true })
        host.showDialog(dialog)
        // Flushing the fragment manager makes showDialog's commit run now, so requireView works on
        // the next line.
        host.supportFragmentManager.executePendingTransactions()
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.double_btn).visibility)

        dialog.requireView().findViewById<View>(R.id.double_btn).performClick()
        SecondaryTestSupport.runUntil { !dialog.isCanDouble }
        // The stand-in pays 100 coins per rebate: the dialog now shows 200 and only OK.
        assertEquals(200.0, dialog.diamond, 0.0)
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.double_btn).visibility)
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.img_ok).visibility)

        dialog.requireView().findViewById<View>(R.id.img_ok).performClick()
        host.supportFragmentManager.executePendingTransactions()
        assertTrue(closed)
    }

    @Test
    fun aCustomUserDoublesLocallyByOneToOneAndAHalf() {
        // start() leaves ready false; this test sets it true and zeroes customCoin before the
        // dialog is shown.
        WalletState.instance.ready = true
        RewardManager.customCoin = 0.0
        val host = SecondaryTestSupport.host()
        SecondaryTestSupport.ads(host)
        val dialog = RewardDialog(customCoin = 10000.0, isCanDouble = true)
        host.showDialog(dialog)
        host.supportFragmentManager.executePendingTransactions()
        dialog.requireView().findViewById<View>(R.id.double_btn).performClick()
        SecondaryTestSupport.runUntil { !dialog.isCanDouble }
        // The drawn amount must lie between 1 and 1.5. customCoin then grows by that amount times
        // coinMultiplier; for a draw of 1.2 that is 10000 + 1.2 × coinMultiplier.
        assertTrue(RewardManager.customCoin in 1.0..1.5)
        assertEquals(10000.0 + RewardManager.customCoin * RewardManager.coinMultiplier, dialog.customCoin, 1e-3)
        // The absence of any ad_rebate finished request shows that the custom doubling never went
        // to the server.
        assertFalse(stubs.server.BackendServer.received().any { it.path.endsWith("/ad_rebate/finished") })
    }
}
