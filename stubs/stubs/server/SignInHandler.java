// Backend stand-in, sign-in endpoint (POST /sdk/login) for the sign-in SDK stand-in
// (com.obraren.sceneadsdk.base.services.impl.UserService). Each device gets one account (user id,
// invite code) kept in memory; the reply carries the account, the server time, the product's
// switch map and the coin-wall id. A request without product or device, or from a refused device,
// is answered with code 401.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class SignInHandler implements HttpHandler {
    /** Switch map sent to every signed-in device: every switch the app reads, on (1). */
    public static final Map<String, Integer> switches = new ConcurrentHashMap<>();
    /** Devices whose sign-in is refused. */
    public static final Set<String> refusedDevices = ConcurrentHashMap.newKeySet();

    private static final Map<String, JSONObject> accounts = new ConcurrentHashMap<>();
    private static final AtomicLong nextUserId = new AtomicLong(10001);

    static {
        for (String key : new String[] {"short_video", "coin_wall", "Balance", "announce", "activity",
                "old_invited", "invitation_ad_rebate", "new_lucky_wheel", "online_shop", "Openbox__bubble",
                "Openbox__float", "Openbox__popup", "client_json", "money_rain", "bonus_pool"}) {
            switches.put(key, 1);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JSONObject reply = new JSONObject();
        try {
            JSONObject body = new JSONObject(BackendServer.readBody(exchange.getRequestBody()));
            String prdId = body.optString("prdId");
            String deviceId = body.optString("deviceId");
            if (prdId.isEmpty() || deviceId.isEmpty() || refusedDevices.contains(deviceId)) {
                reply.put("code", 401).put("msg", "sign-in refused");
            } else {
                JSONObject account = accounts.computeIfAbsent(prdId + "/" + deviceId, k -> newAccount(prdId));
                String country = body.optString("country");
                account.put("countryCode", country.isEmpty() ? "US" : country);
                account.put("currentTimeStamp", System.currentTimeMillis());
                JSONObject data = new JSONObject()
                        .put("accountDto", account)
                        .put("configDto", new JSONObject().put("gameScenesMap", new JSONObject(switches)))
                        .put("coinWallId", "coinwall-" + prdId);
                reply.put("code", 0).put("msg", "ok").put("data", data);
            }
        } catch (Exception e) {
            try {
                reply.put("code", 400).put("msg", "bad request: " + e.getMessage());
            } catch (Exception ignored) {
            }
        }
        BackendServer.send(exchange, 200, reply.toString());
    }

    /** The user id of the account an ad network knows as "<prdId>-<deviceId>"; null when none signed in. */
    static String userIdOf(String networkUserId) {
        JSONObject account = accounts.get(networkUserId.replaceFirst("-", "/"));
        return account == null ? null : account.optString("userId");
    }

    private static JSONObject newAccount(String prdId) {
        long id = nextUserId.getAndIncrement();
        try {
            return new JSONObject()
                    .put("userId", String.valueOf(id))
                    .put("prdId", prdId)
                    .put("inviteCode", Long.toString(id * 7919L, 36).toUpperCase());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
