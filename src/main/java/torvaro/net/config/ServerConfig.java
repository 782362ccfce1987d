/*
 * Holds one account's resolve server list and rotates through it. The constructor restores the
 * last good index from per-account preferences, but only when the saved server list matches the
 * current one. getServerIp and getPort read the current entry, shiftServer advances it
 * round-robin, and saveToCache writes the list key together with lastOkServerIndex. Methods that
 * read or move the index synchronize on the instance.
 */
package torvaro.net.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.concurrent.Executor;

/**
 * The resolve servers of one account and the one in use. The last server that answered is kept
 * in prefs, so the next start begins with it.
 */
public class ServerConfig {
    public final Context context;
    public final String accountId;
    public final String schema;
    public final int timeout;
    public final Executor worker;
    public String[] serverIps;
    public int[] ports;
    /**
     * Index into serverIps, and into ports when that array is long enough.
     */
    public int currentServerIndex;
    /**
     * Here only the constructor sets it; saveToCache persists it for the next start.
     */
    public int lastOkServerIndex;

    public ServerConfig(Context context, String accountId, String schema, String[] serverIps, int[] ports,
                        int timeout, Executor worker) {
        this.context = context;
        this.accountId = accountId;
        this.schema = schema;
        this.serverIps = serverIps;
        this.ports = ports;
        this.timeout = timeout;
        this.worker = worker;
        if (context != null) {
            SharedPreferences prefs = prefs(context, accountId);
            // The saved index counts only for the same server list.
            if (TextUtils.equals(prefs.getString("servers", null), serversKey(this))) {
                int index = prefs.getInt("lastOk", 0);
                // A saved index outside the current list is ignored, which leaves both indexes at
                // 0.
                if (serverIps != null && index >= 0 && index < serverIps.length) {
                    currentServerIndex = lastOkServerIndex = index;
                }
            }
        }
    }

    public synchronized String getServerIp() {
        return serverIps == null || serverIps.length == 0 ? null : serverIps[currentServerIndex];
    }

    public synchronized int getPort() {
        if (ports == null || currentServerIndex >= ports.length) {
            // A missing port entry falls back to the scheme default: 443 for "https", 80 for
            // anything else.
            return "https".equals(schema) ? 443 : 80;
        }
        return ports[currentServerIndex];
    }

    /**
     * Moves to the next server if ip and port are still the current one. Returns false when another
     * request already moved on.
     */
    public synchronized boolean shiftServer(String ip, int port) {
        if (serverIps == null || serverIps.length == 0) {
            return false;
        }
        // Shifts only if the caller saw the current server. When two failing requests both report
        // server A, the first moves on and the second returns false instead of skipping a server.
        if (!TextUtils.equals(ip, getServerIp()) || port != getPort()) {
            return false;
        }
        // Wraps around: with three servers, index 2 goes back to 0.
        currentServerIndex = (currentServerIndex + 1) % serverIps.length;
        return true;
    }

    public static void saveToCache(Context context, ServerConfig config) {
        if (context == null) {
            return;
        }
        // Uses apply, so the write finishes asynchronously; a read right after may still see the
        // old values.
        prefs(context, config.accountId).edit()
                .putString("servers", serversKey(config))
                .putInt("lastOk", config.lastOkServerIndex)
                .apply();
    }

    private static SharedPreferences prefs(Context context, String accountId) {
        return context.getSharedPreferences("httpdns_config_" + accountId, Context.MODE_PRIVATE);
    }

    private static String serversKey(ServerConfig config) {
        StringBuilder builder = new StringBuilder();
        if (config.serverIps != null) {
            for (int i = 0; i < config.serverIps.length; i++) {
                // Each server becomes ip:port, with 0 for a missing port. Servers a and b with
                // ports {53} give "a:53,b:0,", so any change to the addresses or ports voids the
                // saved index.
                builder.append(config.serverIps[i]).append(':')
                        .append(config.ports == null || i >= config.ports.length ? 0 : config.ports[i]).append(',');
            }
        }
        return builder.toString();
    }
}
