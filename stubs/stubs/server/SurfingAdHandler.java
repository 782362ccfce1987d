// Stands in for the in-house video-ad service (Surfing) and its stats service, as part of
// stubs.server.BackendServer: POST /overseas_surfing_service/api/init, /api/load,
// /api/bidding/result and /overseas_stats_service/api/stats/upload. Bodies and replies are
// encrypted with the protocol's AES (AESUtils); the Authorization header is checked against the
// protocol's signature (EncodeUtils.generateSign). Replies are computed from the requests: a load
// fills the placement with a rewarded video at the placement's eCPM; uploads are kept in memory.
package stubs.server;

import com.android.encode.encode24.AESUtils;
import com.android.encode.encode24.EncodeUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SurfingAdHandler implements HttpHandler {
    public static final String SURFING = "/overseas_surfing_service/";
    public static final String STATS = "/overseas_stats_service/";
    /** Placement id -> eCPM (USD) set by registerPlacement; other placements get one from their id. */
    public static final Map<String, Double> placementEcpm = new ConcurrentHashMap<>();
    /** Placements that have no fill. */
    public static final List<String> noFill = Collections.synchronizedList(new ArrayList<>());
    private static final List<JSONObject> stats = Collections.synchronizedList(new ArrayList<>());
    private static final List<JSONObject> biddingResults = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, JSONObject> served = new ConcurrentHashMap<>();

    public static void register() {
        SurfingAdHandler handler = new SurfingAdHandler();
        BackendServer.registerContext(SURFING, handler);
        BackendServer.registerContext(STATS, handler);
    }

    public static void registerPlacement(String placementId, double ecpm) {
        placementEcpm.put(placementId, ecpm);
    }

    /** Stats events uploaded so far ({cdata, event, country, ext}), oldest first. */
    public static List<JSONObject> stats() {
        synchronized (stats) {
            return new ArrayList<>(stats);
        }
    }

    /** Bidding results reported so far, oldest first. */
    public static List<JSONObject> biddingResults() {
        synchronized (biddingResults) {
            return new ArrayList<>(biddingResults);
        }
    }

    public static void reset() {
        placementEcpm.clear();
        noFill.clear();
        stats.clear();
        biddingResults.clear();
        served.clear();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject reply;
        try {
            JSONObject header = header(exchange.getRequestHeaders().getFirst("Authorization"));
            if (header == null) {
                reply = BackendServer.envelope(401, "bad signature", null);
            } else {
                JSONObject data = body(exchange.getRequestBody());
                reply = answer(path, header, data);
            }
        } catch (Exception e) {
            reply = BackendServer.envelope(400, "bad request: " + e, null);
        }
        String text;
        try {
            text = AESUtils.encrypt(reply.toString());
        } catch (Exception e) {
            text = "";
        }
        BackendServer.send(exchange, 200, text);
    }

    private JSONObject answer(String path, JSONObject header, JSONObject data) throws Exception {
        switch (path) {
            case SURFING + "api/init": {
                if (header.optString("prdId", "").isEmpty()) {
                    return BackendServer.envelope(1001, "prdId missing", null);
                }
                JSONObject out = new JSONObject();
                out.put("country", country(header));
                out.put("ts", System.currentTimeMillis());
                return BackendServer.envelope(0, "success", out);
            }
            case SURFING + "api/load":
                return load(header, data);
            case SURFING + "api/bidding/result": {
                JSONObject request = served.get(data.optString("requestId", ""));
                if (request == null) {
                    return BackendServer.envelope(2004, "unknown requestId", null);
                }
                JSONObject result = new JSONObject(data.toString());
                result.put("won", "SURFING".equalsIgnoreCase(data.optString("winSource")));
                biddingResults.add(result);
                return BackendServer.envelope(0, "success", new JSONObject());
            }
            case STATS + "api/stats/upload": {
                if (data.optString("event", "").isEmpty()) {
                    return BackendServer.envelope(3001, "event missing", null);
                }
                stats.add(data);
                return BackendServer.envelope(0, "success", new JSONObject());
            }
            default:
                return BackendServer.envelope(404, "no such path: " + path, null);
        }
    }

    private JSONObject load(JSONObject header, JSONObject data) throws Exception {
        String placement = data.optString("adPlacementId", "").trim();
        String appId = data.optString("appId", "").trim();
        if (appId.isEmpty()) {
            return BackendServer.envelope(1002, "appId missing", null);
        }
        if (placement.isEmpty()) {
            return BackendServer.envelope(2001, "adPlacementId missing", null);
        }
        if (!"6".equals(data.optString("adType"))) {
            return BackendServer.envelope(2002, "unsupported adType " + data.optString("adType"), null);
        }
        if (noFill.contains(placement)) {
            return BackendServer.envelope(2003, "no fill", null);
        }
        Double registered = placementEcpm.get(placement);
        double ecpm = registered != null ? registered : 1 + ((placement.hashCode() & 0x7fffffff) % 1500) / 100d;
        String requestId = UUID.randomUUID().toString().replace("-", "");
        String materialId = "m" + Integer.toHexString((appId + placement).hashCode());
        String base = BackendServer.baseUrl();
        JSONObject out = new JSONObject();
        out.put("requestId", requestId);
        out.put("adPlacementName", "surfing_" + placement);
        out.put("adTypeName", "REWARD");
        out.put("adEcpmNumber", ecpm);
        out.put("adEcpmMin", String.valueOf(Math.floor(ecpm)));
        out.put("materialId", materialId);
        out.put("adUrl", base + "overseas_surfing_service/material/" + materialId + ".mp4");
        out.put("externalUrl", base + "overseas_surfing_service/click/" + materialId + "?requestId=" + requestId);
        out.put("appName", "Surfing " + materialId);
        out.put("expireSeconds", 1800);
        out.put("cdata", "xm_" + data.optString("timezone", "UTC"));
        served.put(requestId, out);
        return BackendServer.envelope(0, "success", out);
    }

    /** The country of the device's time zone region when the header's phone data gives none. */
    private static String country(JSONObject header) {
        String c = header.optString("country", "");
        return c.isEmpty() ? java.util.Locale.getDefault().getCountry() : c.toUpperCase(java.util.Locale.ROOT);
    }

    /** The decrypted header when its signature holds, else null. */
    static JSONObject header(String authorization) {
        if (authorization == null) return null;
        try {
            JSONObject header = new JSONObject(AESUtils.decrypt(authorization));
            String signature = header.optString("signature", "");
            return !signature.isEmpty() && signature.equals(EncodeUtils.generateSign(header)) ? header : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static JSONObject body(InputStream in) throws Exception {
        String text = BackendServer.readBody(in).trim();
        if (text.isEmpty()) return new JSONObject();
        String plain = text.startsWith("{") ? text : AESUtils.decrypt(text);
        JSONObject wrapper = new JSONObject(plain);
        JSONObject data = wrapper.optJSONObject("data");
        return data == null ? new JSONObject() : data;
    }
}
