/*
 * Turns a server-list reply into a ServerListResponse. A missing service_ip array throws
 * JSONException, while service_port is optional.
 */
package app.net.resolver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import torvaro.net.request.ResponseParser;

/**
 * Parses a server-list reply {"service_ip":[...], "service_port":[...]}.
 */
public class AccountApi implements ResponseParser {
    @Override
    public Object parse(String content) throws JSONException {
        JSONObject json = new JSONObject(content);
        JSONArray ips = json.getJSONArray("service_ip");
        JSONArray portArray = json.optJSONArray("service_port");
        String[] serverIps = new String[ips.length()];
        for (int i = 0; i < serverIps.length; i++) {
            serverIps[i] = ips.getString(i);
        }
        int[] ports = null;
        // Ports are kept only when there is one per address. For example, 3 addresses and 2 ports
        // give null ports, so the reply carries the addresses alone.
        if (portArray != null && portArray.length() == serverIps.length) {
            ports = new int[serverIps.length];
            for (int i = 0; i < ports.length; i++) {
                ports[i] = portArray.getInt(i);
            }
        }
        return new ServerListResponse(serverIps, ports);
    }
}
