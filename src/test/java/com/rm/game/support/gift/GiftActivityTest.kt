package com.rm.game.support.gift

import androidx.recyclerview.widget.RecyclerView
import com.rm.game.support.R
import com.rm.game.support.SecondaryTestSupport
import com.rm.game.support.gift.dialog.ReceivingAddressDialog
import com.rm.game.support.net.bean.UserInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GiftActivityTest {

    @Before
    fun setUp() {
        SecondaryTestSupport.start()
    }

    @Test
    fun aFinishedGiftTaskCanBeTakenAndSpeedsUpTheDelivery() {
        val gift = Robolectric.buildActivity(GiftActivity::class.java).setup().get()
        SecondaryTestSupport.runUntil { gift.giftTaskAdapter != null }
        val list = gift.findViewById<RecyclerView>(R.id.shop_task_content)
        assertTrue(list.adapter!!.itemCount > 0)
        // The stand-in's invite task is done (3 friends of 1), so it can be taken.
        val invite = gift.shopTaskBean!!.taskList!!.first { it.gameCode == "invite" }
        gift.OnItemTaskTake(0, invite)
        SecondaryTestSupport.runUntil { SecondaryTestSupport.user().shopTasksTaken.contains(invite.id) }
        SecondaryTestSupport.runUntil { ShadowToast.getTextOfLatestToast() == gift.getString(R.string.delivery_been_accelerated) }
        assertEquals(0.125, SecondaryTestSupport.user().shopProgress, 1e-9)
    }

    @Test
    fun theAddressFormNeedsAllThreeFields() {
        assertTrue(ReceivingAddressDialog.isComplete(UserInformation("Ana", "0812", "Main St 1")))
        assertFalse(ReceivingAddressDialog.isComplete(UserInformation("Ana", " ", "Main St 1")))
        assertFalse(ReceivingAddressDialog.isComplete(UserInformation("", "0812", "Main St 1")))
    }
}
