/*
 * Checks ThrottledResolver, which asks for the list of resolve servers. A second request inside 30
 * seconds fails at once with Constants.THROTTLED_ERROR, and a successful reply replaces the
 * servers in the ServerConfig. resolveOnce sends one request for the account's /ss path to the
 * config's current server and reports the failure, relying on Runnable::run so that the callback
 * has fired before it returns.
 */
package app.net.resolver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URI;

import stubs.server.BackendServer;
import stubs.server.HttpDnsHandler;

import torvaro.net.config.ServerConfig;
import torvaro.net.request.HttpRequestConfig;
import torvaro.net.request.RequestCallback;
import torvaro.net.util.Constants;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThrottledResolverTest {

    /**
     * Binds a free port and closes it again, so connections to it are refused.
     */
    private static int closedPort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Returns null when the callback reported success or was not called.
     */
    private static Throwable resolveOnce(ThrottledResolver resolver, ServerConfig config) {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        resolver.resolve(config, new HttpRequestConfig("http", config.getServerIp(), config.getPort(), "/" + config.accountId + "/ss", config.timeout),
                new RequestCallback<ServerListResponse>() {
                    @Override
                    public void onSuccess(ServerListResponse content) {
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        failure.set(throwable);
                    }
                });
        return failure.get();
    }

    @Test
    public void secondRequestWithin30SecondsIsRefusedAndAllowedAgainAfterward() throws Exception {
        int port = closedPort();
        // A null context and a short timeout of 300 are enough here, since this request is meant
        // to fail.
        ServerConfig config = new ServerConfig(null, "acc", "http", new String[]{"127.0.0.1"}, new int[]{port}, 300, Runnable::run);
        ThrottledResolver resolver = new ThrottledResolver(null, new HostState());

        // The first attempt goes out (and fails on the closed port); the next one is throttled.
        assertNotSame(Constants.THROTTLED_ERROR, resolveOnce(resolver, config));
        assertSame(Constants.THROTTLED_ERROR, resolveOnce(resolver, config));

        // Moving the last request time back by 30 001 ms, one past the window, lets the next
        // request out.
        resolver.lastResolveTime -= 30_001;
        assertNotSame(Constants.THROTTLED_ERROR, resolveOnce(resolver, config));
    }

    @Test
    public void serverListFromTheServiceReplacesTheConfiguredServers() throws Exception {
        BackendServer.start();
        HttpDnsHandler.registerAccount("100003", null);
        int port = URI.create(BackendServer.baseUrl()).getPort();
        // Configured: a dead server first, then the service.
        ServerConfig config = new ServerConfig(RuntimeEnvironment.getApplication(), "100003", "http",
                new String[]{"127.0.0.1", "127.0.0.1"}, new int[]{closedPort(), port}, 5000, Runnable::run);
        // Starting at index 1 sends the request to the live service rather than to the dead first
        // server.
        config.currentServerIndex = 1;

        assertNull(resolveOnce(new ThrottledResolver(null, new HostState()), config));
        assertArrayEquals(new String[]{"127.0.0.1"}, config.serverIps);
        assertArrayEquals(new int[]{port}, config.ports);
        assertEquals(0, config.currentServerIndex);
    }
}
