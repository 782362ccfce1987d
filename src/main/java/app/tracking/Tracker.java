/*
 * Contract for the analytics backends: set up, flush, and record a named event with JSON
 * properties.
 */
package app.tracking;

import org.json.JSONObject;

public interface Tracker {

    void init();

    void flush();

    void track(String event, JSONObject properties);
}
