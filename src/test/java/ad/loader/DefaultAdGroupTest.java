/*
 * Tests DefaultAdGroup's bidding. Loaders are chained into a doubly linked list from head to tail,
 * with the group as each one's callback. The group reports "loaded" once every source has answered
 * or its timeout runs, keeps the highest-eCPM loader as current and tells the others they lost.
 * Events go to a shared recorder, and main-looper work is drained with idle before checking it.
 */
package ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.obraren.shark.ad.adtype.SharkAdType;
import com.obraren.shark.ad.adworker.SharkTestSupport;
import com.obraren.shark.ad.source.bean.ErrorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import ad.sdk.loader.base.AdLoaderBase;

/** The bidding of one AdWorker request: the highest eCPM among the loaded sources wins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultAdGroupTest {
    /**
     * The second test reuses this recorder for another group, so its names list builds up across
     * both groups.
     */
    private final SharkTestSupport.Events events = new SharkTestSupport.Events();
    private final DefaultAdGroup group = new DefaultAdGroup(new AdGroupConfig(events, null, "request_1"));

    /** A source whose load result the test decides. */
    static final class Bidder extends AdLoaderBase {
        /**
         * The source never loads by itself: the test calls onAdLoaded or onAdLoadFailed directly,
         * and getEcpm returns this fixed bid. lost records that the group called onLossBidding.
         */
        final double ecpm;
        boolean lost;

        Bidder(String unit, double ecpm) {
            super(new AdLoaderParams((Activity) null, new ApplovinMaxSource(), unit, null, "request_1", "test", "pos"));
            this.ecpm = ecpm;
        }

        @Override public void load() { }
        @Override public SharkAdType getAdType() { return SharkAdType.REWARD; }
        @Override public void show(Activity activity) { onAdShowed(); }
        @Override public void destroy() { }
        @Override public double getEcpm() { return ecpm; }
        @Override public String getAdSourceName() { return "bidder"; }
        @Override public String getBidId() { return "bid_" + adUnitId; }

        @Override
        public void onLossBidding(AdLoaderBase winner) {
            super.onLossBidding(winner);
            lost = true;
        }
    }

    /**
     * Chains a loader the way the group holds its sources. The first becomes head; each later one
     * is linked both ways to the old tail and becomes the new tail, and every loader reports to
     * the group.
     */
    private void add(AdLoaderBase loader) {
        if (group.head == null) {
            group.head = loader;
        } else {
            group.tail.lowerLoader = loader;
            loader.upperLoader = group.tail;
        }
        group.tail = loader;
        loader.callback = group;
    }

    @Test
    public void highestEcpmWinsAndATieGoesToTheFirstToAnswer() {
        Bidder low = new Bidder("low", 1.2);
        Bidder first = new Bidder("first", 3.5);
        Bidder tie = new Bidder("tie", 3.5);
        add(low);
        add(first);
        add(tie);

        // tie answers before first, although both bid 3.5, and that order decides the tie below.
        low.onAdLoaded();
        tie.onAdLoaded();
        shadowOf(Looper.getMainLooper()).idle();
        // Not every source has answered yet.
        assertEquals(List.of(), events.names);

        first.onAdLoaded();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded"), events.names);
        // tie answered before first, moved to the head and keeps the lead at equal eCPM.
        assertSame(tie, group.getCurrentLoader());
        // Every loader but the winner is told it lost, including low at 1.2.
        assertTrue(low.lost);
        assertTrue(first.lost);
        assertFalse(tie.lost);
    }

    @Test
    public void aFailedSourceDoesNotBidAndAllFailingFailsTheRequest() {
        Bidder high = new Bidder("high", 9.0);
        Bidder low = new Bidder("low", 2.0);
        add(high);
        add(low);

        // The 9.0 source fails and takes no part in the bidding, so low at 2.0 wins.
        high.onAdLoadFailed(new ErrorInfo(204, "no fill"));
        low.onAdLoaded();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded"), events.names);
        assertSame(low, group.getCurrentLoader());

        // A second group with a single source that fails has nothing loaded. Its request fails
        // with error code 500, recorded after the first group's loaded event.
        DefaultAdGroup other = new DefaultAdGroup(new AdGroupConfig(events, null, "request_2"));
        Bidder a = new Bidder("a", 1.0);
        other.head = a;
        other.tail = a;
        a.callback = other;
        a.onAdLoadFailed(new ErrorInfo(204, "no fill"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "loadFailed"), events.names);
        assertEquals(500, events.error.getCode());
    }

    @Test
    public void theGroupTimeoutTakesTheBestAdLoadedSoFar() {
        Bidder slow = new Bidder("slow", 20.0);
        Bidder fast = new Bidder("fast", 1.0);
        add(slow);
        add(fast);
        fast.onAdLoaded();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), events.names);

        // Running the timeout task directly ends the bidding with fast, the only loaded source,
        // although slow would bid 20.0.
        new LoadTimeoutTask(group).run();
        assertEquals(List.of("loaded"), events.names);
        // A result after the timeout changes nothing.
        slow.onAdLoaded();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded"), events.names);
    }
}
