// Stands in for the ad SDK's device-id helper: the device's id is its ANDROID_ID, else a random
// id kept in the SDK's prefs.
package sdk.base.util.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class UserIdHelper {
    public static volatile String primaryId;
    public static volatile String secondaryId;

    private UserIdHelper() {
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Fills primaryId (ANDROID_ID) and secondaryId (stored random id). */
    public static synchronized void setup(Context context) {
        String androidId = getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            primaryId = androidId;
        }
        SharedPreferences prefs = context.getSharedPreferences("scenesdkother", Context.MODE_PRIVATE);
        String stored = prefs.getString("key_device_uuid", null);
        if (stored == null) {
            stored = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("key_device_uuid", stored).apply();
        }
        secondaryId = stored;
    }

    public static String getUserId(Context context) {
        if (primaryId == null && secondaryId == null) {
            setup(context);
        }
        return primaryId != null ? primaryId : secondaryId;
    }
}
