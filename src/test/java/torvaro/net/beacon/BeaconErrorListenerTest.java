/*
 * Checks that BeaconErrorListener writes a beacon error through NetLogger as a single line made of
 * the literal beacon err, the error code and its message. NetLogger.sink is a static hook, so the
 * test swaps in a list and clears it after each test.
 */
package torvaro.net.beacon;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import torvaro.net.log.NetLogger;
import torvaro.report.BeaconReporter;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BeaconErrorListenerTest {

    @After
    public void clearSink() {
        NetLogger.sink = null;
    }

    @Test
    public void beaconErrorIsLoggedAsOneLineWithCodeAndMessage() {
        List<String> lines = new ArrayList<>();
        NetLogger.sink = lines::add;

        new BeaconErrorListener().onError(new BeaconReporter.BeaconError(3, "timeout"));

        assertEquals(1, lines.size());
        assertEquals("beacon err 3 timeout", lines.get(0));
    }
}
