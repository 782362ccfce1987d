package app.net.resolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obraren.surfing.SurfingAdsParams;

import java.net.InetAddress;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.surfing.ads.config.AdsManagerImpl;
import app.surfing.ads.net.HttpDnsResolver;
import stubs.server.BackendServer;
import stubs.server.HttpDnsHandler;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InHouseAdDnsTest {

    @Before
    public void startStandIn() {
        BackendServer.start();
        // This account id is the one passed as the last SurfingAdsParams value below.
        HttpDnsHandler.registerAccount("surfing-dns", null);
        HttpDnsHandler.zoneV4.put("ads.surfing.test", new String[]{"10.9.8.7"});
        ((AdsManagerImpl) AdsManagerImpl.getInstance()).params =
                new SurfingAdsParams(1, false, "10086", "surfing_app_1", "surfing-dns");
    }

    @After
    public void clear() {
        HttpDnsHandler.zoneV4.clear();
    }

    @Test
    public void adClientResolvesThroughTheResolveServiceOnceItHasAnswered() throws Exception {
        HttpDnsResolver resolver = new HttpDnsResolver(RuntimeEnvironment.getApplication());
        // The first ask starts the resolve in the background and has no address yet.
        assertNull(resolver.dnsService.getIpByHostAsync("ads.surfing.test"));

        // Only the background resolve has to finish, so this loop sleeps without idling the main
        // looper; after 10 s it stops and the assertions fail.
        long deadline = System.currentTimeMillis() + 10_000;
        while (resolver.dnsService.getIpByHostAsync("ads.surfing.test") == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        List<InetAddress> addresses = resolver.lookup("ads.surfing.test");
        assertEquals(1, addresses.size());
        assertEquals("10.9.8.7", addresses.get(0).getHostAddress());
    }
}
