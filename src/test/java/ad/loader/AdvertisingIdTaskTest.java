/*
 * Robolectric tests of AdvertisingIdTask, which stores the device's advertising ID in
 * AdvertisingIdCache.value in encoded form. Each test runs the task on a single worker thread and
 * blocks on get() until it ends. The cache is cleared before every test; afterwards the Play
 * Services status is put back to 0 and the worker is stopped.
 */
package ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.android.encode.encode24.EncodeUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import lib.ad.loader.AdvertisingIdCache;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdvertisingIdTaskTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Before
    public void clearCache() {
        AdvertisingIdCache.value = null;
    }

    @After
    public void restore() {
        GoogleApiAvailabilityLight.status = 0;
        worker.shutdownNow();
    }

    @Test
    public void fetchedIdIsCachedEncoded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        worker.submit(new AdvertisingIdTask(context)).get();

        // getAdvertisingIdInfo must not be called on the main thread, so the expected ID is
        // fetched on the worker too. It is then encoded with EncodeUtils.androidSin to compare
        // with what the task cached.
        Future<String> id = worker.submit(() -> AdvertisingIdClient.getAdvertisingIdInfo(context).getId());
        assertEquals(EncodeUtils.androidSin(id.get()), AdvertisingIdCache.value);
    }

    @Test
    public void withoutPlayServicesTheCacheStaysUnset() throws Exception {
        // Status 1 puts the test in its no-Play-Services case; the task must then finish without
        // writing the cache.
        GoogleApiAvailabilityLight.status = 1;
        worker.submit(new AdvertisingIdTask(RuntimeEnvironment.getApplication())).get();
        assertNull(AdvertisingIdCache.value);
    }
}
