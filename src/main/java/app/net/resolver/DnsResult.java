/*
 * Holds one resolve reply as a map from host to its entry. getEntry returns null for a host the
 * reply does not name.
 */
package app.net.resolver;

import java.util.HashMap;

/**
 * A resolve reply: one entry per host with its A and AAAA addresses.
 */
public class DnsResult {
    public final HashMap<String, HostEntry> entries;

    public DnsResult(HashMap<String, HostEntry> entries) {
        this.entries = entries;
    }

    public HostEntry getEntry(String host) {
        return entries.get(host);
    }

    public static class HostEntry {
        public final String host;
        /**
         * The address arrays are not final and can be replaced after construction, while host and
         * ttl stay fixed.
         */
        public String[] ipv4Addresses;
        public String[] ipv6Addresses;
        public final int ttl;

        public HostEntry(String host, String[] ipv4Addresses, String[] ipv6Addresses, int ttl) {
            this.host = host;
            this.ipv4Addresses = ipv4Addresses;
            this.ipv6Addresses = ipv6Addresses;
            this.ttl = ttl;
        }
    }
}
