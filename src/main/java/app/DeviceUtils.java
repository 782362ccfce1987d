package app;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device ids the trackers report: the Android id, and a distinct id that falls back to an id made
 * once per install when the Android id is missing.
 */
public class DeviceUtils {

    /** The Android id, or null when it can't be read. */
    public static String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
    }

    /** The Android id, else an id kept in prefs from the first call on. */
    public static String getDistinctId(Context context) {
        String deviceId = getDeviceId(context);
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        SharedPreferences prefs = context.getSharedPreferences("shark_tracking", Context.MODE_PRIVATE);
        String distinctId = prefs.getString("distinct_id", null);
        if (distinctId == null) {
            distinctId = UUID.randomUUID().toString();
            prefs.edit().putString("distinct_id", distinctId).apply();
        }
        return distinctId;
    }
}
