// Stands in for the ad SDK's debug-log flags (read once to load the class).
package thirdparty.scenead.sdk.base.utils;

public final class DebugLogFlags {
    public static int initMarker = 1;
}
