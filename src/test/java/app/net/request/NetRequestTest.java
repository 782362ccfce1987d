package app.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.android.volley.Response;
import com.rm.game.support.net.common.CommonResp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.AdLoginGate;
import app.ads.CreditCardInfoTask;
import app.promo.reward.UserLoginGate;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NetRequestTest {
    private final AtomicReference<JSONObject> reply = new AtomicReference<>();
    private final AtomicReference<CommonResp> error = new AtomicReference<>();

    @Before
    public void setUp() {
        BackendTestSupport.start();
        BackendServer.reset();
        BackendTestSupport.signIn();
    }

    @After
    public void restoreHost() {
        System.setProperty(BackendServer.HOST_PROPERTY, BackendServer.baseUrl());
    }

    private void send(String path, boolean wrapped) throws Exception {
        NetRequestBase helper = UserLoginGate.INSTANCE.helper;
        NetRequest.NetRequestBuilder builder = helper.newRequestBuilder();
        builder.url = app.image.ImageLoaderUtils.buildServiceUrl(helper.getBaseUrl(), "overseas_game_service", path);
        builder.params = new JSONObject().put("gameCode", "client_json");
        builder.successListener = (Response.Listener<JSONObject>) reply::set;
        // Volley errors are turned into CommonResp so the tests can compare codes.
        builder.errorListener = e -> error.set(CommonResp.dealByVolleyError(e));
        // In Volley's Request.Method, 1 is POST.
        builder.method = 1;
        NetRequest request = builder.build();
        if (wrapped) {
            request.execute();
        } else {
            request.executeWithBody();
        }
        BackendTestSupport.runMainUntil(() -> reply.get() != null || error.get() != null);
    }

    @Test
    public void executeWrapsTheParamsUnderDataAndExecuteWithBodySendsThemAsTheyAre() throws Exception {
        send("/api/game/config", true);
        assertNotNull("error instead: " + error.get(), reply.get());
        reply.set(null);
        send("/api/game/config", false);
        assertNotNull("error instead: " + error.get(), reply.get());

        // BackendServer.received() also lists the sign-in and other calls, so only the two config
        // requests are kept, in the order they were received.
        List<BackendServer.Received> received = new java.util.ArrayList<>();
        for (BackendServer.Received r : BackendServer.received()) {
            if (r.path.endsWith("/api/game/config")) {
                received.add(r);
            }
        }
        // The first, wrapped send carries gameCode under data; the second carries it at the top
        // level with no data key.
        assertEquals("client_json", received.get(0).body.getJSONObject("data").getString("gameCode"));
        assertEquals("client_json", received.get(1).body.getString("gameCode"));
        assertFalse(received.get(1).body.has("data"));
        // only "data" reaches the listener
        assertTrue(reply.get().has("config"));
        assertFalse(reply.get().has("code"));
    }

    @Test
    public void anHttpErrorStatusBecomesThatCode() throws Exception {
        send("/api/no_such_path", true);

        assertNotNull(error.get());
        assertEquals(404, error.get().getCode());
    }

    @Test
    public void aReplyThatIsNotJsonBecomesANetworkErrorWithItsCause() throws Exception {
        // Status 200 with an HTML body makes the JSON parse fail after a successful HTTP exchange.
        BackendServer.registerContext("/overseas_game_service/api/not_json",
                exchange -> BackendServer.send(exchange, 200, "<html>busy</html>"));

        send("/api/not_json", true);

        assertNotNull(error.get());
        assertEquals(CommonResp.CODE_NETWORK_ERROR, error.get().getCode());
        assertTrue(error.get().getMessage().contains("JSON"));
    }

    @Test
    public void anUnreachableServerReachesTheErrorCallbackAsANetworkError() {
        System.setProperty(BackendServer.HOST_PROPERTY, "http://127.0.0.1:1/");
        AtomicReference<CommonResp> failure = new AtomicReference<>();

        AdLoginGate.INSTANCE.runWhenLoggedIn(new CreditCardInfoTask(AdLoginGate.INSTANCE, card -> { }, failure::set));
        BackendTestSupport.runMainUntil(() -> failure.get() != null);

        assertEquals(CommonResp.CODE_NETWORK_ERROR, failure.get().getCode());
    }

    @Test
    public void theAuthorizationHeaderCarriesTheSignedCommonHeader() throws Exception {
        send("/api/game/config", true);

        JSONObject header = null;
        for (BackendServer.Received r : BackendServer.received()) {
            if (r.path.endsWith("/api/game/config")) {
                header = r.header;
            }
        }
        assertTrue(header.has("timestamp"));
        // The signature is recomputed over the received header and must match the one the client
        // sent.
        assertEquals(com.obraren.sceneadsdk.encode.EncodeUtils.generateSign(header), header.getString("signature"));
        assertEquals("android", header.getString("platform"));
    }
}
