package torvaro.net;

/**
 * A stored answer for one host and address family: the addresses, their ttl in seconds and the
 * time they were received.
 */
public class ResolveResult {
    public final String host;
    public final String[] ips;
    public final int ttl;
    public final long queryTime;

    public ResolveResult(String host, String[] ips, int ttl, long queryTime) {
        this.host = host;
        this.ips = ips;
        this.ttl = ttl;
        this.queryTime = queryTime;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() > queryTime + ttl * 1000L;
    }
}
