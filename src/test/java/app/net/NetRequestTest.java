/*
 * Feeds raw reply strings straight into NetRequest.handleResponse, with no network call, and
 * checks which listener receives the outcome.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetRequestTest {
    /**
     * Filled by the request's listeners. Each test builds a fresh request from request(), and
     * success must stay null when the reply is an error.
     */
    private final AtomicReference<RespError> error = new AtomicReference<>();
    private final AtomicReference<NetResponse<String>> success = new AtomicReference<>();

    private NetRequest<String> request() {
        NetRequest.RequestParams<String> params = new NetRequest.RequestParams<>();
        params.url = "http://127.0.0.1/x";
        params.successListener = success::set;
        params.errorListener = error::set;
        return new NetRequest<>(params);
    }

    @Test
    public void nonZeroCodeGoesToTheErrorListenerWithTheServerMessage() {
        request().handleResponse("{\"code\":401,\"msg\":\"Authorization missing\"}");
        assertEquals(new RespError(401, "Authorization missing"), error.get());
        assertNull(success.get());
    }

    @Test
    public void unreadableReplyIsAFailureWithCodeMinusOne() {
        // A reply that cannot be parsed as JSON becomes a RespError whose code is -1.
        request().handleResponse("<html>");
        assertEquals(-1, error.get().code);
        assertNull(success.get());
    }
}
