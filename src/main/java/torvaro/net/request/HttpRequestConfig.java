package torvaro.net.request;

/**
 * Where a request goes. ip, port and timeout change when a failure moves to another server.
 */
public class HttpRequestConfig {
    public final String schema;
    public String ip;
    public int port;
    public final String path;
    public int timeout;

    public HttpRequestConfig(String schema, String ip, int port, String path, int timeout) {
        this.schema = schema;
        this.ip = ip;
        this.port = port;
        this.path = path;
        this.timeout = timeout;
    }

    public String url() {
        String host = ip != null && ip.contains(":") ? "[" + ip + "]" : ip;
        return schema + "://" + host + ":" + port + path;
    }
}
