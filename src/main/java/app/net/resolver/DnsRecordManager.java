/*
 * Keeps resolve answers in memory, keyed by host, record type and cacheKey. saveRecord stamps each
 * answer with the current time and replaces any earlier one under its key. getResult reads answers
 * back as a ResolveResult and joins both families when both is asked for.
 */
package app.net.resolver;

import java.util.concurrent.ConcurrentHashMap;

import torvaro.net.IpVersion;
import torvaro.net.ResolveResult;
import torvaro.net.db.HostRecord;

/**
 * Stored resolve answers, one per host, address family and cache key.
 */
public class DnsRecordManager {
    private final ConcurrentHashMap<String, HostRecord> records = new ConcurrentHashMap<>();

    private static String key(String host, int type, String cacheKey) {
        return host + "|" + type + "|" + cacheKey;
    }

    /**
     * 1 and 28 are the DNS record types A and AAAA. both maps to 1, so a both answer is stored and
     * read under the v4 key.
     */
    private static int type(IpVersion ip) {
        return ip == IpVersion.v6 ? 28 : 1;
    }

    /**
     * The stored answer, or null. For both families the v4 answer is returned, with its v6 twin's
     * addresses appended; it counts as expired when either part is missing or expired.
     */
    public ResolveResult getResult(String host, IpVersion ip, String cacheKey) {
        HostRecord record = records.get(key(host, type(ip), cacheKey));
        if (record == null) {
            return null;
        }
        if (ip != IpVersion.both) {
            return new ResolveResult(host, record.ips, record.ttl, record.queryTime);
        }
        HostRecord v6 = records.get(key(host, 28, cacheKey));
        if (v6 == null) {
            // ttl and queryTime 0 make the answer count as expired when the v6 half is missing.
            return new ResolveResult(host, record.ips, 0, 0);
        }
        String[] v4Ips = record.ips == null ? new String[0] : record.ips;
        String[] v6Ips = v6.ips == null ? new String[0] : v6.ips;
        String[] all = new String[v4Ips.length + v6Ips.length];
        System.arraycopy(v4Ips, 0, all, 0, v4Ips.length);
        System.arraycopy(v6Ips, 0, all, v4Ips.length, v6Ips.length);
        // The half that ends first sets the joined ttl. For example, v4 queried at 1000 ms with
        // ttl 60 ends at 61000, and v6 queried at 5000 with ttl 30 ends at 35000. So ttl 30 and
        // queryTime 5000 are returned.
        boolean v4First = record.queryTime + record.ttl * 1000L <= v6.queryTime + v6.ttl * 1000L;
        HostRecord first = v4First ? record : v6;
        return new ResolveResult(host, all, first.ttl, first.queryTime);
    }

    public HostRecord saveRecord(String host, IpVersion ip, String extra, String cacheKey, String[] ips, int ttl) {
        HostRecord record = new HostRecord();
        record.host = host;
        record.type = type(ip);
        record.ips = ips;
        record.ttl = ttl;
        record.queryTime = System.currentTimeMillis();
        record.extra = extra;
        record.cacheKey = cacheKey;
        records.put(key(host, record.type, cacheKey), record);
        return record;
    }
}
