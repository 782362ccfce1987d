/*
 * Lists the three upload kinds, each with its wire name and whether it is an event or a
 * user-profile update.
 */
package app.tracking.sensors;

public enum  EventType {

    // track 事件
    TRACK("track", true, false),
    /**
     * The two profile kinds carry the same flags and differ only in name; SensorsTracker uses that
     * name to pick the upload call.
     */
    PROFILE_SET("profile_set", false, true),
    PROFILE_SET_ONCE("profile_set_once", false, true);

    /**
     * There are no setters, so every constant keeps its wire name and flags.
     */
    private String eventType;
    private boolean track;
    private boolean profile;


    EventType(String eventType, boolean track, boolean profile) {
        this.eventType = eventType;

        this.track = track;

        this.profile = profile;
    }

    public String getEventType() {
        return eventType;
    }

    public boolean isProfile() {
        return profile;
    }

    public boolean isTrack() {
        return track;
    }
}
