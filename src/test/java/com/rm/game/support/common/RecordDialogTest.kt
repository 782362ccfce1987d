/*
 * Checks RecordDialog.RecordAdapter on its own, without showing the dialog. It checks how each
 * record's status code becomes a status text and how its amount becomes a signed money text.
 */
package com.rm.game.support.common

import com.rm.game.support.R
import com.rm.game.support.SecondaryTestSupport
import com.rm.game.support.net.bean.WithdrawRecordInfoDetail
import com.rm.game.support.view.FontTextView
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecordDialogTest {

    @Before
    fun setUp() {
        SecondaryTestSupport.start()
    }

    @After
    fun tearDown() {
        SecondaryTestSupport.finish()
    }

    @Test
    fun statusTwoIsPaidThreeAndFourFailedAnythingElseUnderReview() {
        val host = SecondaryTestSupport.host()
        val records = arrayOf(
            WithdrawRecordInfoDetail("2024-01-01", "1.5", 2), WithdrawRecordInfoDetail("2024-01-02", "2", 3),
            WithdrawRecordInfoDetail("2024-01-03", "3", 4), WithdrawRecordInfoDetail("2024-01-04", "4", 7)
        )
        // The adapter is built straight from the array, with the host used for inflating rows and
        // reading strings. getView with a null parent is enough for these text checks.
        val adapter = RecordDialog.RecordAdapter(host, records)
        val statuses = (0 until adapter.count).map {
            adapter.getView(it, null, null).findViewById<FontTextView>(R.id.status).text.toString()
        }
        assertEquals(
            listOf(R.string.success, R.string.failed, R.string.failed, R.string.under_review).map { host.getString(it) },
            statuses
        )
        // Amount "1.5" with the "$" symbol from start() reads "+$1.5": a plus sign, then the
        // symbol, then the amount text as given.
        assertEquals("+$1.5", adapter.getView(0, null, null).findViewById<FontTextView>(R.id.money).text.toString())
    }
}
