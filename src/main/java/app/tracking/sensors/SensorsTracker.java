/*
 * Sends events to the Sensors backend through SensorsApi. init gathers device, app and screen
 * facts into read-only super properties and merges the common SDK properties into a persisted
 * JsonConfig store. track layers three sources into one body, super properties first, then the
 * stored JSON, then the caller's params, each later layer overwriting same-named keys, and posts
 * it only while event reporting is enabled. init must come before track: until it runs the fields
 * are null, the resulting exception is swallowed and the event is lost.
 */
package app.tracking.sensors;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.obraren.shark.ad.SharkSdk;

import app.DeviceUtils;
import ad.loader.JsonConfig;

import app.tracking.BaseEventTracker;
import app.util.StringHelper;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

public class SensorsTracker extends BaseEventTracker {
    public String deviceId;
    public Map<String, Object> superProperties;
    public JsonConfig persistStore;

    @Override
    public void init() {
        // The id is added under $device_id further down only when it is non-empty.
        deviceId = DeviceUtils.getDeviceId(SharkSdk.getApplication());
        // This local map shadows the field, which is assigned only once the map is complete.
        Map<String, Object> superProperties = StringHelper.newValueStringStringStringHashmap("$os", "Android");
        String systemVersion = Build.VERSION.RELEASE;
        superProperties.put("$os_version", systemVersion == null ? "UNKNOWN" : systemVersion);
        // A null manufacturer becomes "UNKNOWN"; any other value is trimmed before normalization.
        String manufacturer = Build.MANUFACTURER == null ? "UNKNOWN" : Build.MANUFACTURER.trim();
        try {
            // Matches the known brands case-insensitively and adopts their spelling: "huawei"
            // becomes "HUAWEI", "Vivo" becomes "vivo"; other names stay as trimmed.
            if (!TextUtils.isEmpty(manufacturer)){
                for (String oem : JsonMerger.oemBrands) {
                    if (oem.equalsIgnoreCase(manufacturer)){
                        manufacturer = oem;
                        break;
                    }
                }
            }
        } catch (Exception ignore){
        }
        superProperties.put("$manufacturer", manufacturer);
        superProperties.put("$brand", Build.BRAND);
        String deviceModel = Build.MODEL;
        if (TextUtils.isEmpty(deviceModel)) {
            deviceModel = "UNKNOWN";
        } else {
            deviceModel = deviceModel.trim();
        }
        superProperties.put("$model", deviceModel);
        try {
            final PackageManager manager = SharkSdk.getApplication().getPackageManager();
            // If the package lookup throws, $app_version is left out rather than set to a
            // placeholder.
            PackageInfo packageInfo = manager.getPackageInfo(SharkSdk.getApplication().getPackageName(), 0);
            superProperties.put("$app_version", packageInfo.versionName);
        } catch (Exception ignore) {
        }

        // These metric sizes are kept only if the real-size lookup below throws.
        final DisplayMetrics displayMetrics = SharkSdk.getApplication().getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        try {
            WindowManager mWindowManager = (WindowManager) SharkSdk.getApplication().getSystemService(Context.WINDOW_SERVICE);
            Display display = mWindowManager.getDefaultDisplay();
            int rotation = display.getRotation();
            Point outSize = new Point();

            display.getRealSize(outSize);
            widthPixels = outSize.x;
            heightPixels = outSize.y;

            // 横屏时交换宽高
            if (0 == rotation || 2 == rotation) {
                superProperties.put("$screen_width", widthPixels);
                superProperties.put("$screen_height", heightPixels);
            } else {
                superProperties.put("$screen_width", heightPixels);
                superProperties.put("$screen_height", widthPixels);
            }
        } catch (Exception e) {
            superProperties.put("$screen_width", widthPixels);
            superProperties.put("$screen_height", heightPixels);
        }

        if (!TextUtils.isEmpty(deviceId)){
            superProperties.put("$device_id", deviceId);
        }
        // Wrapped read-only so track can copy the map without it being changed.
        this.superProperties = Collections.unmodifiableMap(superProperties);
        this.persistStore = new JsonConfig();
        JSONObject commonProperties = buildCommonProperties();
        // Locking on the store makes this read-merge-write exclusive with the store read in track.
        synchronized (persistStore){
            JSONObject json = persistStore.parseJson();
            // Common properties replace stored keys that differ only in case, then the merged
            // object is written back as a string.
            JsonMerger.mergeIgnoreCase(commonProperties, json);
            persistStore.json = json.toString();
        }
    }

    /**
     * Nothing is buffered, since each track call posts at once, so there is nothing to flush.
     */
    @Override
    public void flush() {

    }

    @Override
    public void track(String eventName, JSONObject params) {
        EventType eventType = EventType.TRACK;
        // When reporting is disabled the event is dropped, and any exception inside is swallowed
        // without logging.
        if (SharkSdk.isEnableEventReport()){
            try {
                if (eventType.isTrack()) {
                    // Layer order sets precedence: params {"$model":"X"} override the device
                    // model, and stored keys override super properties.
                    JSONObject finalProperties = new JSONObject(superProperties);

                    synchronized (persistStore){
                        JSONObject json = persistStore.parseJson();
                        JsonMerger.putAll(json, finalProperties);
                    }

                    // A null params makes putAll fail quietly, so the event still goes out with
                    // only the super and stored properties.
                    JsonMerger.putAll(params, finalProperties);
                    SensorsApi.getInstance().trackEvent(eventName, finalProperties);
                } else if (eventType.isProfile()) {
                    JSONObject profileProperties = new JSONObject();
                    JsonMerger.putAll(params, profileProperties);

                    if (eventType == EventType.PROFILE_SET) {
                        SensorsApi.getInstance().profileSet(profileProperties);
                    } else if (eventType == EventType.PROFILE_SET_ONCE) {
                        SensorsApi.getInstance().profileSetOnce(profileProperties);
                    }
                }
            } catch (Exception ex) {
            }
        }
    }
}
