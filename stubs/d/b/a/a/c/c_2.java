/* Stand-in for the Aliyun HTTPDNS client SDK (obfuscated HttpDnsService), with the SDK's own
 * method names. Hosts are resolved by the app's HTTPDNS client
 * (app.net.resolver.HostResolver) against the HTTPDNS service of the backend stand-in, whose
 * address a run or test gives in the system property stepgo.customHost. getIpByHostAsync answers
 * an IP literal itself and a stored answer with its first address (an expired one only with
 * expired IPs enabled); otherwise it starts a resolve in the background and answers null, and the
 * caller uses the system resolver. */
package d.b.a.a.c;

import android.content.Context;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import app.net.resolver.DnsRecordManager;
import app.net.resolver.HostResolver;
import app.net.resolver.HostState;
import app.net.resolver.ResolveHostRequestHandler;
import torvaro.net.IpVersion;
import torvaro.net.NetResolverHolder;
import torvaro.net.ResolveResult;
import torvaro.net.config.HostResolveLocker;
import torvaro.net.config.ServerConfig;
import torvaro.net.config.SignService;
import torvaro.net.network.NetworkStateMonitor;

public class c_2 {
    private static final Pattern IPV4 = Pattern.compile("^\\d{1,3}(\\.\\d{1,3}){3}$");
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "httpdns");
        thread.setDaemon(true);
        return thread;
    });
    public final String accountId;
    // Answers and in-flight marks live in the process-wide resolver engine.
    public final DnsRecordManager records = NetResolverHolder.resolver.engine.records;
    private final HostResolveLocker locker = NetResolverHolder.resolver.engine.locker;
    private final Context context;
    private final String secretKey;
    private HostResolver resolver;
    private String resolverBase;
    private volatile boolean expiredIpEnabled;

    c_2(Context context, String accountId, String secretKey) {
        this.context = context == null ? null : context.getApplicationContext();
        this.accountId = accountId;
        this.secretKey = secretKey;
    }

    public void setExpiredIPEnabled(boolean enabled) {
        expiredIpEnabled = enabled;
    }

    public String getIpByHostAsync(String host) {
        if (host == null) return null;
        if (IPV4.matcher(host).matches() || host.contains(":")) return host;
        ResolveResult result = records.getResult(host, IpVersion.v4, null);
        boolean usable = result != null && result.ips != null && result.ips.length > 0;
        if (result == null || result.isExpired()) {
            HostResolver current = resolver();
            if (current != null) {
                current.resolveHosts(new ArrayList<>(Collections.singletonList(host)), IpVersion.v4);
            }
        }
        if (usable && (!result.isExpired() || expiredIpEnabled)) {
            return result.ips[0];
        }
        return null;
    }

    /** Records a resolution result for host (as a resolve would, with a ttl of one hour). */
    public void put(String host, String ip) {
        records.saveRecord(host, IpVersion.v4, null, null, new String[]{ip}, 3600);
    }

    /** The resolver over the stand-in's service, or null while no service address is given. */
    private synchronized HostResolver resolver() {
        String base = System.getProperty("stepgo.customHost");
        if (base == null || base.isEmpty()) {
            return null;
        }
        if (resolver == null || !base.equals(resolverBase)) {
            URI uri = URI.create(base);
            ServerConfig config = new ServerConfig(context, accountId, uri.getScheme(),
                    new String[]{uri.getHost()}, new int[]{uri.getPort()}, 5000, WORKER);
            resolver = new HostResolver(records, new ResolveHostRequestHandler(config, new SignService(secretKey),
                    null, new HostState()), new NetworkStateMonitor(), null, locker);
            resolverBase = base;
        }
        return resolver;
    }
}
