package torvaro.net.resolve;

import app.net.resolver.DnsRecordManager;
import torvaro.net.config.HostResolveLocker;

/**
 * The shared state a resolver works on: the stored answers and the in-flight marks.
 */
public class ResolverEngine {
    public final DnsRecordManager records = new DnsRecordManager();
    public final HostResolveLocker locker = new HostResolveLocker();
}
