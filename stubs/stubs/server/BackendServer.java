// Stands in for the app's backend (game service, online shop, pay service, account service and
// the endpoints other parts register): one small HTTP server on 127.0.0.1, ephemeral port,
// in-memory state, every reply computed from the request in the {code, msg, data} envelope.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start()}; the app reaches it through its host setting: start() puts
 * {@link #baseUrl()} into the system property {@link #HOST_PROPERTY}, which the SDK parameters
 * read as the custom host.
 *
 * Endpoints: {@link #register(String, Handler)} answers one exact path with an envelope built from
 * the handler's data (or its {@link ApiError}), refusing a request without a signed-in user (401);
 * {@link #registerContext(String, HttpHandler)} hands a whole path prefix to a raw handler (for
 * other protocols). Parts add their endpoint files and one call each in {@link #registerParts()}.
 */
public final class BackendServer {
    /** System property holding the base URL ("http://127.0.0.1:port/") while the server runs. */
    public static final String HOST_PROPERTY = "stepgo.customHost";

    /** Answers one request: returns the envelope's data (JSONObject, JSONArray or null). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A refused request: the envelope gets this code and msg and no data. */
    public static final class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One received request, as the handlers see it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        /** The parameters: the body's "data" object when the body is {"data": …}, else the body. */
        public final JSONObject params;
        /** The whole body as sent ({} when none). */
        public final JSONObject body;
        /** The Authorization header as JSON ({} when absent or not JSON). */
        public final JSONObject header;
        public final Map<String, List<String>> headers;

        Request(String method, String path, Map<String, String> query, JSONObject body, JSONObject header,
                Map<String, List<String>> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            JSONObject data = body.length() == 1 ? body.optJSONObject("data") : null;
            this.params = data != null ? data : body;
            this.header = header;
            this.headers = headers;
        }

        /** The caller: the signed-in user id of the header ("" when none: dispatch refuses such a request). */
        public String userKey() {
            return header.optString("userId", "");
        }

        /** The caller's in-memory state. */
        public UserState user() {
            return BackendState.user(userKey());
        }

        public int queryInt(String name, int fallback) {
            try {
                return Integer.parseInt(query.get(name));
            } catch (Exception e) {
                return fallback;
            }
        }
    }

    /** One request as it arrived (for tests and the start command's log); raw contexts log code -1. */
    public static final class Received {
        public final String method;
        public final String path;
        public final JSONObject body;
        /** The Authorization header as JSON. */
        public final JSONObject header;
        public final int code;

        Received(String method, String path, JSONObject body, JSONObject header, int code) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.header = header;
            this.code = code;
        }

        @Override
        public String toString() {
            return method + " " + path + " -> " + code;
        }
    }

    private static final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private static final Map<String, HttpHandler> contexts = new LinkedHashMap<>();
    private static final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private static HttpServer server;
    private static boolean partsRegistered;

    private BackendServer() {
    }

    /** Starts the server once (later calls return at once) and points the host setting at it. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        registerParts();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
        server.createContext("/", BackendServer::dispatch);
        for (Map.Entry<String, HttpHandler> entry : contexts.entrySet()) {
            server.createContext(entry.getKey(), entry.getValue());
        }
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "BackendServer");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        System.setProperty(HOST_PROPERTY, baseUrl());
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty(HOST_PROPERTY);
        }
    }

    public static synchronized boolean isRunning() {
        return server != null;
    }

    /** "http://127.0.0.1:port/" of the running server. */
    public static synchronized String baseUrl() {
        if (server == null) {
            throw new IllegalStateException("backend stand-in not started");
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Answers the exact path (without query), e.g. "/overseas_game_service/api/coin_wall", for signed-in callers (else 401). */
    public static void register(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Hands every request under the path prefix to a raw handler (registered before or after start). */
    public static synchronized void registerContext(String pathPrefix, HttpHandler handler) {
        HttpHandler logged = exchange -> {
            // logged before the handler reads the body, so the body is not kept (code -1: unknown)
            received.add(new Received(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), new JSONObject(),
                    parseObject(exchange.getRequestHeaders().getFirst("Authorization")), -1));
            handler.handle(exchange);
        };
        contexts.put(pathPrefix, logged);
        if (server != null) {
            server.createContext(pathPrefix, logged);
        }
    }

    /** Requests answered so far, oldest first. */
    public static List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** Forgets every user's state and the request log (handlers stay). */
    public static void reset() {
        BackendState.clear();
        received.clear();
    }

    /** Each part's endpoint file registers its paths here: add one line per file. */
    private static synchronized void registerParts() {
        if (partsRegistered) {
            return;
        }
        partsRegistered = true;
        GameService.register();
        ShopService.register();
        PayService.register();
        AccountService.register();
        registerContext("/sdk/login", new SignInHandler());
        registerContext(EventUploadHandler.PREFIX, new EventUploadHandler());
        HttpDnsHandler.register();
        SurfingAdHandler.register();
        CoinWallHandler.register();
        AdRewardCallback.register();
        registerContext(VideoInfoHandler.OEMBED, new VideoInfoHandler());
        registerContext(VideoInfoHandler.THUMB, new VideoInfoHandler());
    }

    /** Builds the reply envelope. */
    public static JSONObject envelope(int code, String msg, Object data) {
        JSONObject reply = new JSONObject();
        try {
            reply.put("code", code);
            reply.put("msg", msg == null ? "" : msg);
            if (data != null) {
                reply.put("data", data);
            }
        } catch (Exception ignored) {
            // keys and values are plain
        }
        return reply;
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        JSONObject body = parseObject(readBody(exchange.getRequestBody()));
        Handler handler = handlers.get(path);
        JSONObject header = parseObject(exchange.getRequestHeaders().getFirst("Authorization"));
        JSONObject reply;
        int status = 200;
        if (handler == null) {
            status = 404;
            reply = envelope(404, "no such path: " + path, null);
        } else if (header.optString("userId", "").isEmpty() && !path.equals(AdRewardCallback.PATH)) {
            // the services answer signed-in users only (the sign-in and the raw contexts are no
            // handlers; the networks' reward callback names its user in the query)
            reply = envelope(401, "not signed in", null);
        } else {
            Request request = new Request(method, path, parseQuery(exchange.getRequestURI().getRawQuery()),
                    body, header, exchange.getRequestHeaders());
            try {
                reply = envelope(0, "success", handler.handle(request));
            } catch (ApiError e) {
                reply = envelope(e.code, e.getMessage(), null);
            } catch (Exception e) {
                reply = envelope(500, String.valueOf(e), null);
            }
        }
        received.add(new Received(method, path, body, header, reply.optInt("code")));
        send(exchange, status, reply.toString());
    }

    public static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buf.write(chunk, 0, n);
        }
        return buf.toString("UTF-8");
    }

    private static JSONObject parseObject(String text) {
        if (text == null || text.trim().isEmpty()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            try {
                if (eq < 0) {
                    query.put(URLDecoder.decode(pair, "UTF-8"), "");
                } else {
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            } catch (Exception ignored) {
                // a malformed pair is skipped
            }
        }
        return query;
    }
}
