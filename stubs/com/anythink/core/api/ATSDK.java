/* Stand-in for the TopOn (AnyThink) ad SDK: SDK entry point. Keeps the settings it is given; no network. */
package com.anythink.core.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ATSDK {
    public static volatile boolean initialized;
    public static String appId;
    public static String appKey;
    public static boolean networkLogDebug;
    public static boolean adLogoVisible;
    public static final Map<String, Object> customMap = new HashMap<>();

    public static void init(Context context, String id, String key) {
        appId = id;
        appKey = key;
        initialized = true;
    }

    public static void initCustomMap(Map<String, Object> map) {
        customMap.clear();
        if (map != null) customMap.putAll(map);
    }

    public static void setNetworkLogDebug(boolean debug) { networkLogDebug = debug; }

    public static void setAdLogoVisible(boolean visible) { adLogoVisible = visible; }

    /**
     * Fixed string in this stub, unlike TopOn, whose call returns the linked SDK's version name.
     */
    public static String getSDKVersionName() { return "standin-6.2"; }

    /**
     * Does nothing here; TopOn logs its network integration check.
     */
    public static void integrationChecking(Context context) { }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        if (callback != null) callback.deviceInfo("{\"platform\":\"android\"}");
    }
}
