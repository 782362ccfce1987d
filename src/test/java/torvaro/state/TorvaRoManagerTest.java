/*
 * Tests TorvaRoManager's launch counting and its crash-limit records, both kept in a private app
 * file named by FILE. Each new manager reads the saved state, takes the next launch serial and
 * saves it. When a stored SDK record has more crashes than its crashLimit, the manager picks it as
 * pendingRecord and counts a restore. Later, off the test thread, it resets crashCount to zero and
 * saves that change.
 */
package torvaro.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TorvaRoManagerTest {
    private static final String FILE = "com_alibaba_aliyun_crash_defend_sdk_info";

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void eachLaunchCountsOnFromTheSavedSerial() {
        // Each constructor saves the serial it took, so the next manager counts on from it: 1, 2,
        // 3.
        assertEquals(1, new TorvaRoManager(context()).serial.nextSerial);
        assertEquals(2, new TorvaRoManager(context()).serial.nextSerial);
        assertEquals(3, new TorvaRoManager(context()).serial.nextSerial);
    }

    @Test
    public void recordOverItsCrashLimitIsRestoredAfterItsWait() throws Exception {
        // The record is over its limit, with 3 crashes against a limit of 2, and it started at
        // serial 1.
        JSONObject record = new JSONObject().put("sdkId", "httpdns").put("sdkVersion", "2.1.1")
                .put("crashLimit", 2).put("crashCount", 3).put("waitTime", 1).put("startSerialNumber", 1);
        // The state is saved at serial 9, so the manager built below takes serial 10.
        JSONObject state = new JSONObject().put("startSerialNumber", 9)
                .put("sdkList", new org.json.JSONArray().put(record));
        try (FileOutputStream out = context().openFileOutput(FILE, Context.MODE_PRIVATE)) {
            out.write(state.toString().getBytes("UTF-8"));
        }

        TorvaRoManager manager = new TorvaRoManager(context());
        // Launch 10 with the first gap of 5 launches: started at 1 < 5, so it is picked.
        assertEquals(10, manager.serial.nextSerial);
        assertNotNull(manager.pendingRecord);
        assertEquals(1, manager.pendingRecord.restoreCount);

        // The reset happens off this thread, so it is polled for up to 5 seconds instead of being
        // read once.
        long deadline = System.currentTimeMillis() + 5000;
        while (manager.pendingRecord.crashCount != 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertEquals(0, manager.pendingRecord.crashCount);
        // The reset was saved: the next launch sees no record over its limit.
        assertNull(new TorvaRoManager(context()).pendingRecord);
    }
}
