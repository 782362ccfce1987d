package torvaro.net.db;

/**
 * One stored answer: host, record type (1 = A, 28 = AAAA), addresses, ttl (seconds) and the time
 * it was stored.
 */
public class HostRecord {
    public String host;
    public int type;
    public String[] ips;
    public int ttl;
    public long queryTime;
    public String extra;
    public String cacheKey;
}
