// Stands in for the HTTPDNS resolve service of the backend (part of stubs.server.BackendServer):
// GET /{account}/resolve?host=h1,h2&query=4,6, /{account}/sign_resolve (t and s checked against
// the account's secret) and /{account}/ss (the resolve-server list, i.e. this server), for each
// account opened with registerAccount (the in-house ad client's default account is open). Answers come
// from an in-memory zone; the app's own service hosts (*.example, localhost) resolve to this
// server's loopback address.
package stubs.server;

import static stubs.server.BackendServer.send;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpDnsHandler implements HttpHandler {
    /** host -> A records; host -> AAAA records. */
    public static final Map<String, String[]> zoneV4 = new ConcurrentHashMap<>();
    public static final Map<String, String[]> zoneV6 = new ConcurrentHashMap<>();
    /** account -> secret, for sign_resolve. */
    public static final Map<String, String> secrets = new ConcurrentHashMap<>();
    public static final int TTL = 60;
    /** The account the in-house ad client's resolver uses when none is configured. */
    public static final String DEFAULT_ACCOUNT = "YOUR_HTTPDNS_ACCOUNT_ID";
    private static final HttpDnsHandler INSTANCE = new HttpDnsHandler();

    public static void register() {
        registerAccount(DEFAULT_ACCOUNT, null);
    }

    /** Opens an account on the service; with a secret its sign_resolve checks signatures. */
    public static void registerAccount(String accountId, String secret) {
        if (secret != null) {
            secrets.put(accountId, secret);
        }
        BackendServer.registerContext("/" + accountId + "/", INSTANCE);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            if (parts.length != 3) {
                send(exchange, 404, "{\"code\":\"InvalidPath\"}");
                return;
            }
            String account = parts[1];
            switch (parts[2]) {
                case "ss":
                    JSONObject servers = new JSONObject();
                    servers.put("service_ip", new JSONArray().put(exchange.getLocalAddress().getAddress().getHostAddress()));
                    servers.put("service_port", new JSONArray().put(exchange.getLocalAddress().getPort()));
                    send(exchange, 200, servers.toString());
                    return;
                case "sign_resolve":
                    String secret = secrets.get(account);
                    String t = query.get("t");
                    String s = query.get("s");
                    if (secret == null || t == null || s == null) {
                        send(exchange, 403, "{\"code\":\"InvalidAccount\"}");
                        return;
                    }
                    if (Long.parseLong(t) < System.currentTimeMillis() / 1000) {
                        send(exchange, 403, "{\"code\":\"SignatureExpired\"}");
                        return;
                    }
                    if (!s.equals(md5(query.get("host") + "-" + secret + "-" + t))) {
                        send(exchange, 403, "{\"code\":\"InvalidSignature\"}");
                        return;
                    }
                    send(exchange, 200, resolve(query));
                    return;
                case "resolve":
                    send(exchange, 200, resolve(query));
                    return;
                default:
                    send(exchange, 404, "{\"code\":\"InvalidPath\"}");
            }
        } catch (Exception e) {
            send(exchange, 400, "{\"code\":\"MissingArgument\"}");
        }
    }

    private static String resolve(Map<String, String> query) throws Exception {
        String hosts = query.get("host");
        if (hosts == null || hosts.isEmpty()) {
            throw new IllegalArgumentException("host");
        }
        String types = query.containsKey("query") ? query.get("query") : "4";
        JSONArray dns = new JSONArray();
        for (String host : hosts.split(",")) {
            if (types.contains("4")) {
                dns.put(row(host, 1, lookup(host, zoneV4, "127.0.0.1")));
            }
            if (types.contains("6")) {
                dns.put(row(host, 28, lookup(host, zoneV6, "::1")));
            }
        }
        return new JSONObject().put("dns", dns).toString();
    }

    private static String[] lookup(String host, Map<String, String[]> zone, String loopback) {
        String[] ips = zone.get(host);
        if (ips != null) {
            return ips;
        }
        return host.endsWith(".example") || host.equals("localhost") ? new String[]{loopback} : new String[0];
    }

    private static JSONObject row(String host, int type, String[] ips) throws Exception {
        JSONArray array = new JSONArray();
        for (String ip : ips) {
            array.put(ip);
        }
        return new JSONObject().put("host", host).put("type", type).put("ttl", TTL).put("ips", array);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return map;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
