/*
 * Keeps the network monitor's on/off switch in a volatile flag and a string map of named values;
 * lookup returns null for a key that is absent.
 */
package torvaro.net.network;

import java.util.HashMap;
import java.util.Map;

import torvaro.net.NetSettings;

/**
 * Switch and values the network monitor keeps.
 */
public class NetworkSettings implements NetSettings {
    public volatile boolean enabled;
    public final Map<String, String> values = new HashMap<>();

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String lookup(String key) {
        return values.get(key);
    }
}
