// Stands in for the ad SDK's in-house tracker: profile updates and events go to EventLogger; the
// super properties live in its store's prefs ("scenead_track").
package thirdparty.scenead.sdk.track;

import org.json.JSONObject;

import analytics.EventLogger;
import thirdparty.analytics.store.PropertyStore;
import thirdparty.scenead.sdk.adcore.core.SceneAdSdk;

public final class Tracker {
    public final PropertyStore store = new PropertyStore(SceneAdSdk.application);

    public void track(TrackEventType type, String name, JSONObject values) {
        if (type == TrackEventType.PROFILE_SET) {
            EventLogger.reportUserProfile(values);
        } else {
            EventLogger.track(name, values);
        }
    }

    public static final class Holder {
        public static final Tracker INSTANCE = new Tracker();
    }
}
