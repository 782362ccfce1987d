/*
 * Robolectric tests of the video tab. Each test starts the app through TabsTestSupport, switches
 * to the video tab and waits until the list has rows. It then checks those rows against
 * VideoInfoHandler's short video list. The adapter is unwrapped from the HeaderViewListAdapter
 * around it, so its videoList can be read and edited directly.
 */
package com.rm.game.step.video

import android.widget.HeaderViewListAdapter
import app.ad.ConfigRepository
import app.video.VideoItemAdapter
import com.rm.game.step.R
import com.rm.game.support.view.FontTextView
import com.rm.game.support.view.SmoothListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.VideoInfoHandler

@RunWith(RobolectricTestRunner::class)
class VideoTabTest {
    @After
    fun close() {
        TabsTestSupport.close()
    }


    private fun openVideoTab(): Pair<SmoothListView, VideoItemAdapter> {
        val main = TabsTestSupport.startApp()
        TabsTestSupport.clickTab(main, R.id.layout_video)
        val list = main.findViewById<SmoothListView>(R.id.video_root)
        // The count check makes the wait end only once rows have arrived, not as soon as an empty
        // adapter is set.
        TabsTestSupport.runUntil { list.adapter != null && list.adapter.count > 2 }
        return list to ((list.adapter as HeaderViewListAdapter).wrappedAdapter as VideoItemAdapter)
    }

    @Test
    fun videoTabListsTheEnterConfigVideosWithTheirTitlesAndAnAdRowAfterEveryFive() {
        val (list, adapter) = openVideoTab()
        val videos = VideoInfoHandler.shortVideoList()
        // Indexes 5 and 11 follow the first and second runs of five videos (rows 0–4 and 6–10). So
        // the +2 holds only for a list that produces exactly two ad rows.
        assertEquals(videos.size + 2, adapter.count)
        assertEquals("AD", adapter.videoList[5])
        assertEquals("AD", adapter.videoList[11])
        assertEquals(videos[0], adapter.videoList[0])
        // the first row shows the title the video host gave for it
        TabsTestSupport.runUntil {
            (0 until list.childCount).any {
                list.getChildAt(it).findViewById<FontTextView>(R.id.video_title)?.text == "Morning walk"
            }
        }
    }

    @Test
    fun theCachedVideoListKeepsNoAdRows() {
        openVideoTab()
        val cached = ConfigRepository.instance.shortVideoList!!
        assertFalse(cached.contains("AD"))
        // Matching the handler's list proves that ad rows are added only to the adapter's copy and
        // never to the cache.
        assertEquals(VideoInfoHandler.shortVideoList(), cached)
    }

    @Test
    fun aRowWhoseUrlNoVideoHostServesShowsNotFound() {
        val (list, adapter) = openVideoTab()
        // No video host serves this URL, so getView on the last position falls back to the "Not
        // found" title.
        adapter.videoList.add("https://videos.invalid/clip")
        val row = adapter.getView(adapter.count - 1, null, list)
        assertEquals("Not found", row.findViewById<FontTextView>(R.id.video_title).text.toString())
    }
}
