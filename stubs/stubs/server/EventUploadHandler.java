// Stands in for the backend's event service (part of stubs.server.BackendServer):
// POST /overseas_shence_service/api/shence/uploadEvent {"data":{"eventName", "params"}} and
// /uploadUserProperty {"data":{"params"[, "create"]}}. Requests must carry the Authorization
// header; events and user properties are kept in memory, newest last.
package stubs.server;

import static stubs.server.BackendServer.send;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventUploadHandler implements HttpHandler {
    public static final String PREFIX = "/overseas_shence_service/api/shence/";
    private static final List<JSONObject> events = new ArrayList<>();
    private static final JSONObject userProperties = new JSONObject();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, reply(405, "POST only"));
            return;
        }
        if (exchange.getRequestHeaders().getFirst("Authorization") == null) {
            send(exchange, 200, reply(401, "Authorization missing"));
            return;
        }
        JSONObject data;
        try {
            data = new JSONObject(BackendServer.readBody(exchange.getRequestBody())).getJSONObject("data");
        } catch (Exception e) {
            send(exchange, 200, reply(400, "body must be {\"data\":{...}}"));
            return;
        }
        if (path.equals(PREFIX + "uploadEvent")) {
            if (data.optString("eventName").isEmpty()) {
                send(exchange, 200, reply(400, "eventName missing"));
                return;
            }
            synchronized (events) {
                events.add(data);
            }
            send(exchange, 200, reply(0, "ok"));
        } else if (path.equals(PREFIX + "uploadUserProperty")) {
            JSONObject params = data.optJSONObject("params");
            boolean once = data.optBoolean("create");
            synchronized (userProperties) {
                if (params != null) {
                    for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        if (!once || !userProperties.has(key)) {
                            try {
                                userProperties.put(key, params.opt(key));
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            }
            send(exchange, 200, reply(0, "ok"));
        } else {
            send(exchange, 404, reply(404, "no such path"));
        }
    }

    /** Uploaded events ({eventName, params}), oldest first. */
    public static List<JSONObject> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static JSONObject userProperties() {
        synchronized (userProperties) {
            try {
                return new JSONObject(userProperties.toString());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static String reply(int code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).put("data", JSONObject.NULL).toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
