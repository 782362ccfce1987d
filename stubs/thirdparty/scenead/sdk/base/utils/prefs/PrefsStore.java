// Stands in for the ad SDK's preferences file holder.
package thirdparty.scenead.sdk.base.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public final SharedPreferences preferences;

    public PrefsStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
