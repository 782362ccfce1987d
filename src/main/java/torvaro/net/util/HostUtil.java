/*
 * Checks host strings: a name of dot-separated labels or an IP literal passes, and null never
 * does.
 */
package torvaro.net.util;

import java.util.regex.Pattern;

/**
 * Host name checks.
 */
public class HostUtil {
    private static final Pattern HOST = Pattern.compile(
            "^(?=.{1,253}$)([a-zA-Z0-9]([a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)(\\.[a-zA-Z0-9]([a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*$");
    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    public static boolean isValidHost(String host) {
        return host != null && (HOST.matcher(host).matches() || isIp(host));
    }

    public static boolean isIp(String host) {
        return host != null && (IPV4.matcher(host).matches() || (host.contains(":") && host.matches("^[0-9a-fA-F:.]+$")));
    }
}
