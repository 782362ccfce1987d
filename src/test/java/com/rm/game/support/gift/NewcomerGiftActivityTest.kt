/*
 * Robolectric test of NewcomerGiftActivity. It loads the prize grid, picks the second prize, and
 * confirms the pick in NewcomerGiftConfirmDialog. Confirming must send the choice, open
 * GiftActivity and finish the picker. The backend's user state and its list of received requests
 * show what was sent.
 */
package com.rm.game.support.gift

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rm.game.support.R
import com.rm.game.support.SecondaryTestSupport
import com.rm.game.support.gift.dialog.NewcomerGiftConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

@RunWith(RobolectricTestRunner::class)
class NewcomerGiftActivityTest {

    @Before
    fun setUp() {
        SecondaryTestSupport.start()
    }

    @After
    fun tearDown() {
        SecondaryTestSupport.finish()
    }

    @Test
    fun pickingAPrizeIsConfirmedSentAndOpensTheGiftScreen() {
        val picker = Robolectric.buildActivity(NewcomerGiftActivity::class.java).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.gift_recycler_view)
        SecondaryTestSupport.runUntil { (grid.adapter?.itemCount ?: 0) > 0 }
        // The grid is measured and laid out at 1080 by 1920 by hand so that it creates view
        // holders. Without layout, findViewHolderForAdapterPosition would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        // Position 1 is the second prize, and the test expects its goods id, 2, to be stored for
        // the user.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_pick_gift).performClick()

        val confirm = SecondaryTestSupport.dialog(picker, NewcomerGiftConfirmDialog::class.java)!!
        confirm.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        // Peeking leaves the started intent queued for the checks below.
        SecondaryTestSupport.runUntil { shadowOf(picker).peekNextStartedActivity() != null }

        assertEquals(2, SecondaryTestSupport.user().shopGoodsId)
        // Only a choose request that the backend answered with code 0 counts.
        assertEquals(true, BackendServer.received().any { it.path.endsWith("/online_shop/choose") && it.code == 0 })
        assertEquals(GiftActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
        assertEquals(true, picker.isFinishing)
    }
}
