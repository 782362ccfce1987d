/* Stand-in for the Aliyun HTTPDNS client SDK (obfuscated HttpDnsService): c(enabled) =
 * setExpiredIPEnabled, b(host) = getIpByHostAsync. It answers from its cache without blocking: an IP
 * literal is its own answer, a host resolved before through put() gives that IP, anything else
 * null (the caller then uses the system resolver). */
package d.b.a.a.c;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class c_2 {
    private static final Pattern IPV4 = Pattern.compile("^\\d{1,3}(\\.\\d{1,3}){3}$");
    public final String accountId;
    private final Map<String, String> cache = new ConcurrentHashMap<>();
    private boolean expiredIpEnabled;

    c_2(String accountId) {
        this.accountId = accountId;
    }

    public void c(boolean enabled) {
        expiredIpEnabled = enabled;
    }

    public String b(String host) {
        if (host == null) return null;
        if (IPV4.matcher(host).matches() || host.contains(":")) return host;
        return cache.get(host);
    }

    /** Records a resolution result for host. */
    public void put(String host, String ip) {
        cache.put(host, ip);
    }
}
