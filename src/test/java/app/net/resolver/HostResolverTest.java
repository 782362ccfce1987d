package app.net.resolver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.BackendServer;
import stubs.server.HttpDnsHandler;
import torvaro.net.IpVersion;
import torvaro.net.ResolveResult;
import torvaro.net.config.HostResolveLocker;
import torvaro.net.config.ServerConfig;
import torvaro.net.config.SignService;
import torvaro.net.log.NetLogger;
import torvaro.net.network.NetworkStateMonitor;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HostResolverTest {
    /**
     * Registered in startStandIn with a null secret; resolver() pairs it with a SignService built
     * on null.
     */
    private static final String ACCOUNT = "100001";
    /**
     * Counts calls of the callback the handler runs when it moves on to another server.
     */
    private final AtomicInteger shifts = new AtomicInteger();
    private final List<String> errors = new ArrayList<>();
    private DnsRecordManager records;
    private HostResolveLocker locker;
    private HostState hostState;
    private int standInPort;

    @Before
    public void startStandIn() {
        BackendServer.start();
        HttpDnsHandler.registerAccount(ACCOUNT, null);
        HttpDnsHandler.zoneV4.put("video.cdn.test", new String[]{"10.20.30.40", "10.20.30.41"});
        standInPort = URI.create(BackendServer.baseUrl()).getPort();
        records = new DnsRecordManager();
        locker = new HostResolveLocker();
        hostState = new HostState();
        NetLogger.sink = errors::add;
    }

    @After
    public void clear() {
        // NetLogger.sink and the DNS zone are static, so both are cleared for the next test.
        NetLogger.sink = null;
        HttpDnsHandler.zoneV4.clear();
    }

    private HostResolver resolver(String[] ips, int[] ports) {
        return resolver(ACCOUNT, null, ips, ports);
    }

    private HostResolver resolver(String account, String secret, String[] ips, int[] ports) {
        // With Runnable::run as executor, the work runs on the calling thread, so resolveHosts has
        // finished before the assertions run. Server ips and ports are parallel arrays, and the
        // timeout is 3000.
        ServerConfig config = new ServerConfig(RuntimeEnvironment.getApplication(), account, "http", ips, ports, 3000, Runnable::run);
        ResolveHostRequestHandler handler = new ResolveHostRequestHandler(config, new SignService(secret),
                shifts::incrementAndGet, hostState);
        return new HostResolver(records, handler, new NetworkStateMonitor(), null, locker);
    }

    @Test
    public void hostComesBackWithTheAddressesTheResolveServiceGave() {
        resolver(new String[]{"127.0.0.1"}, new int[]{standInPort})
                .resolveHosts(new ArrayList<>(Arrays.asList("video.cdn.test")), IpVersion.v4);

        ResolveResult result = records.getResult("video.cdn.test", IpVersion.v4, null);
        assertArrayEquals(new String[]{"10.20.30.40", "10.20.30.41"}, result.ips);
        assertEquals(HttpDnsHandler.TTL, result.ttl);
    }

    @Test
    public void timedOutServerIsLeftForTheNextOneWhichAnswers() throws Exception {
        // This socket is bound but never answers, so a request to it waits until the timeout.
        try (ServerSocket silent = new ServerSocket(0)) {
            HostResolver resolver = resolver(new String[]{"127.0.0.1", "127.0.0.1"},
                    new int[]{silent.getLocalPort(), standInPort});
            resolver.resolveHosts(new ArrayList<>(Arrays.asList("video.cdn.test")), IpVersion.v4);

            // There was one move to the second server, which is then recorded as the last good
            // index 1, and the host state stays NORMAL.
            assertEquals(1, shifts.get());
            assertEquals(1, resolver.requestHandler.config.lastOkServerIndex);
            assertEquals(HostState.Status.NORMAL, hostState.state);
            assertArrayEquals(new String[]{"10.20.30.40", "10.20.30.41"},
                    records.getResult("video.cdn.test", IpVersion.v4, null).ips);
        }
    }

    @Test
    public void failedResolveStoresNothingLogsAndReleasesTheHost() throws Exception {
        int closed;
        // The socket is closed on leaving the block, so its port refuses connections.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        resolver(new String[]{"127.0.0.1"}, new int[]{closed})
                .resolveHosts(new ArrayList<>(Arrays.asList("video.cdn.test")), IpVersion.v4);

        assertNull(records.getResult("video.cdn.test", IpVersion.v4, null));
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).startsWith("resolve hosts for [video.cdn.test] fail"));
        // beginResolve succeeding shows that the failed resolve left no lock on the host.
        assertTrue(locker.beginResolve("video.cdn.test", IpVersion.v4, null));
    }

    @Test
    public void signedResolveIsAnsweredOnlyWithTheAccountSecret() {
        HttpDnsHandler.registerAccount("100002", "s3cret");
        // With the wrong secret the resolve stores no record; the same host with the right secret
        // below is stored.
        resolver("100002", "wrong", new String[]{"127.0.0.1"}, new int[]{standInPort})
                .resolveHosts(new ArrayList<>(Arrays.asList("video.cdn.test")), IpVersion.v4);
        assertNull(records.getResult("video.cdn.test", IpVersion.v4, null));

        resolver("100002", "s3cret", new String[]{"127.0.0.1"}, new int[]{standInPort})
                .resolveHosts(new ArrayList<>(Arrays.asList("video.cdn.test")), IpVersion.v4);
        assertArrayEquals(new String[]{"10.20.30.40", "10.20.30.41"},
                records.getResult("video.cdn.test", IpVersion.v4, null).ips);
    }
}
