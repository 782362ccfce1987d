package torvaro.net.config;

import java.util.HashSet;
import java.util.Set;

import torvaro.net.IpVersion;

/**
 * Marks hosts with a resolve in flight, so the same host and family is not asked for twice at once.
 */
public class HostResolveLocker {
    private final Set<String> resolving = new HashSet<>();

    private static String key(String host, IpVersion ip, String cacheKey) {
        return host + "|" + ip + "|" + cacheKey;
    }

    /** Returns false when the host is already being resolved. */
    public synchronized boolean beginResolve(String host, IpVersion ip, String cacheKey) {
        return resolving.add(key(host, ip, cacheKey));
    }

    public synchronized void endResolve(String host, IpVersion ip, String cacheKey) {
        resolving.remove(key(host, ip, cacheKey));
    }
}
