// Stands in for TopOn (AnyThink) SDK set-up: keeps the app id/key and custom map it is given.
package com.anythink.core.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ATSDK {
    public static String appId;
    public static String appKey;
    public static Map<String, Object> customMap = new HashMap<>();
    public static boolean networkLogDebug;
    public static boolean adLogoVisible;

    private ATSDK() {
    }

    public static synchronized void initCustomMap(Map<String, Object> map) {
        customMap = new HashMap<>(map);
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void setAdLogoVisible(boolean visible) {
        adLogoVisible = visible;
    }

    public static String getSDKVersionName() {
        return "stand-in";
    }

    public static void integrationChecking(Context context) {
    }

    public static void init(Context context, String id, String key) {
        appId = id;
        appKey = key;
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        callback.deviceInfo(null);
    }

    public interface DeviceInfoCallback {
        void deviceInfo(String info);
    }
}
