/*
 * Logging switch for the ad SDK, off until enabled is set. buildTag prefixes a tag with
 * SurfingSdk_ and falls back to the bare SurfingSdk for a null or empty tag.
 */
package app.surfing.ads;

import android.text.TextUtils;

import app.util.StringHelper;

public class SurfingLog {

    public static boolean enabled = false;

    public static String buildTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return "SurfingSdk";
        }
        return StringHelper.concatTwo("SurfingSdk_", tag);
    }

    // Only the tag is built; the message itself is not printed.
    public static void logDebug(String tag, String log) {
        if (enabled) {
            buildTag(tag);
        }
    }


    public static void logInfo(String tag, String log) {
        if (enabled) {
            buildTag(tag);
        }
    }
}
