package app.net.resolver;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import torvaro.net.config.ServerConfig;
import torvaro.net.request.HttpRequestConfig;
import torvaro.net.request.RequestCallback;
import torvaro.net.util.Constants;

public class ThrottledResolverTest {

    private static int closedPort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static Throwable resolveOnce(ThrottledResolver resolver, ServerConfig config) {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        resolver.resolve(config, new HttpRequestConfig("http", config.getServerIp(), config.getPort(), "/acc/ss", 300),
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
        ServerConfig config = new ServerConfig(null, "acc", "http", new String[]{"127.0.0.1"}, new int[]{port}, 300, Runnable::run);
        ThrottledResolver resolver = new ThrottledResolver(null, new HostState());

        // The first attempt goes out (and fails on the closed port); the next one is throttled.
        assertNotSame(Constants.THROTTLED_ERROR, resolveOnce(resolver, config));
        assertSame(Constants.THROTTLED_ERROR, resolveOnce(resolver, config));

        resolver.lastResolveTime -= 30_001;
        assertNotSame(Constants.THROTTLED_ERROR, resolveOnce(resolver, config));
    }
}
