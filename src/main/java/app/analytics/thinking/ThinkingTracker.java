/*
 * Connects the ThinkingAnalytics instance that SharkSdk supplies to the app's event-tracker base
 * type. init must run first. It always stores the SDK instance, and only when event reporting is
 * enabled does it also identify the device and register super properties. flush and track then
 * delegate straight to that stored instance, and track first logs the event name and properties.
 */
package app.analytics.thinking;

import android.app.Application;

import com.blankj.utilcode.util.StringUtils;
import com.obraren.shark.R;
import com.obraren.shark.ad.SharkSdk;
import com.obraren.shark.event.thinkingdata.ThinkingAnalyticsSDKImp;

import app.DeviceUtils;

import app.common.SharkUtils;
import app.tracking.BaseEventTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class ThinkingTracker extends BaseEventTracker {

    public ThinkingAnalyticsSDKImp thinking;

    @Override
    public void init() {
        // 获取 SDK 的默认 ThinkingAnalyticsSDK 实例
        thinking = SharkSdk.getThinkingAnalyticsSDKImp();
        // The instance is stored before this check, so flush and track still reach the SDK when
        // reporting is off; only the profile, identity and super-property setup is skipped.
        if (!SharkSdk.isEnableEventReport()) {
            return;
        }

        JSONObject profileJson = new JSONObject();
        thinking.user_set(profileJson);

        Application application = SharkSdk.getApplication();
        // 静态公共属性
        JSONObject superJson = buildCommonProperties();
        // The same distinct ID is written under both the plain key and the '#'-prefixed key; a
        // JSONException here leaves superJson without them, but init carries on and still
        // identifies and registers.
        try {
            superJson.put("distinct_id", DeviceUtils.getDistinctId(SharkSdk.getApplication()));
            superJson.put("#distinct_id", DeviceUtils.getDistinctId(SharkSdk.getApplication()));
        } catch (JSONException e) {
            // ignore
        }
        thinking.identify(DeviceUtils.getDistinctId(application));

        // 静态公共属性
        thinking.setSuperProperties(superJson);
        SharkUtils.logInfo("ThinkingdataDataApi", StringUtils.getString(R.string.Shu_DeviceId) + thinking.getDeviceId());
    }

    @Override
    public void flush() {
        thinking.flush();
    }

    @Override
    public void track(String eventName, JSONObject paramsJson) {
        SharkUtils.logInfo("ThinkingdataDataApi", StringUtils.getString(R.string.Shu_Report));
        SharkUtils.logInfo("ThinkingdataDataApi","evenName："+eventName);
        SharkUtils.logInfo("ThinkingdataDataApi","properties: "+paramsJson.toString());
        SharkUtils.logInfo("ThinkingdataDataApi","===== END ======");

        thinking.track(eventName, paramsJson);
    }

}
