/*
 * Parses a JSON reply into a DnsResult keyed by host name. Each element of the "dns" array adds
 * one record's addresses to that host's entry: type 1 fills the IPv4 addresses and type 28 fills
 * the IPv6 addresses.
 */
package app.net.resolver;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import torvaro.net.request.ResponseParser;

public class DnsResponseParser implements ResponseParser {

    @Override
    public Object parse(String content) throws JSONException {
        // Stays null when the reply has no "dns" key, so callers receive null rather than an empty
        // result.
        DnsResult dnsResult = null;

        JSONObject jsonObject = new JSONObject(content);

        if (jsonObject.has("dns")) {
            JSONArray dnsArray = jsonObject.getJSONArray("dns");
            HashMap<String, DnsResult.HostEntry> hosts = new HashMap<String, DnsResult.HostEntry>();

            DnsResult.HostEntry hostEntry;
            int type;
            int ttl;

            for (int i = 0; i < dnsArray.length(); ++i) {
                JSONObject dns = dnsArray.getJSONObject(i);

                // getString and getInt throw JSONException when a key is missing, which aborts the
                // whole parse.
                String host = dns.getString("host");
                type = dns.getInt("type");
                ttl = dns.getInt("ttl");
                String[] ips = null;
                // Without "ips", ips stays null and that null overwrites the address field chosen
                // by type.
                if (dns.has("ips")) {
                    JSONArray ipsArray = dns.getJSONArray("ips");
                    ips = new String[ipsArray.length()];
                    for (int j = 0; j < ips.length; ++j) {
                        ips[j] = ipsArray.getString(j);
                    }
                }

                // The ttl of the first record seen for a host is kept, and later records for that
                // host only set addresses.
                hostEntry = hosts.get(host);
                if (hostEntry == null) {
                    hostEntry = new DnsResult.HostEntry(host, null, null, ttl);
                    hosts.put(host, hostEntry);
                }

                // Records of other types still create a host entry, with both address arrays left
                // null.
                if (type == 1) {
                    // A record
                    hostEntry.ipv4Addresses = ips;
                } else if (type == 28) {
                    // AAAA record
                    hostEntry.ipv6Addresses = ips;
                }
            }
            dnsResult = new DnsResult(hosts);
        }
        return dnsResult;
    }
}
