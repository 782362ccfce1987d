// Stands in for ThinkingData's analytics instance (ThinkingAnalyticsSDK) as the Shark SDK wraps
// it: it keeps the distinct id, super and user properties, and queues each tracked event with the
// super properties merged in, as the real SDK does before its upload.
package com.obraren.shark.event.thinkingdata;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class ThinkingAnalyticsSDKImp {
    private final String deviceId = UUID.randomUUID().toString();
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject userProperties = new JSONObject();
    private final List<JSONObject> queue = new ArrayList<>();
    private String distinctId;

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public synchronized void setSuperProperties(JSONObject properties) {
        copy(properties, superProperties);
    }

    public synchronized void user_set(JSONObject properties) {
        copy(properties, userProperties);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public synchronized void track(String eventName, JSONObject properties) {
        try {
            JSONObject merged = new JSONObject();
            copy(superProperties, merged);
            copy(properties, merged);
            JSONObject event = new JSONObject();
            event.put("#event_name", eventName);
            event.put("#distinct_id", distinctId);
            event.put("properties", merged);
            queue.add(event);
        } catch (Exception ignored) {
        }
    }

    /** Events tracked so far, oldest first. */
    public synchronized List<JSONObject> events() {
        return new ArrayList<>(queue);
    }

    /** The real SDK uploads the queued events at once; the stand-in keeps them queued. */
    public synchronized void flush() {
    }

    private static void copy(JSONObject from, JSONObject to) {
        if (from == null) {
            return;
        }
        try {
            for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
                String key = keys.next();
                to.put(key, from.get(key));
            }
        } catch (Exception ignored) {
        }
    }
}
