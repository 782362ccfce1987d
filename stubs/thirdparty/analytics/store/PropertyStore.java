// Stands in for the ad SDK's tracking property store.
package thirdparty.analytics.store;

import android.content.Context;

import thirdparty.scenead.sdk.base.utils.prefs.PrefsStore;

public class PropertyStore {
    public final PrefsStore prefs;

    public PropertyStore(Context context) {
        prefs = new PrefsStore(context, "scenead_track");
    }
}
