/*
 * Stands in as a Tracker when no analytics backend can be used: each call only logs a warning and
 * does nothing else.
 */
package app.tracking;

import app.util.ImageLoaderUtils;

import org.json.JSONObject;

public class FallbackTracker implements Tracker {
    @Override
    public void init() {
        ImageLoaderUtils.logWarn("SharkSDK", "FAILED TO REPORT THE BURIED POINT");
    }

    @Override
    public void flush() {
        ImageLoaderUtils.logWarn("SharkSDK", "FAILED TO REPORT THE BURIED POINT");
    }

    /**
     * The event name and properties are dropped, neither queued nor sent later.
     */
    @Override
    public void track(String event, JSONObject properties) {
        ImageLoaderUtils.logWarn("SharkSDK", "FAILED TO REPORT THE BURIED POINT");
    }
}
