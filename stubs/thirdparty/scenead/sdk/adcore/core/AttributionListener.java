// Stands in for the ad SDK's Adjust attribution listener: reports the change as an event.
package thirdparty.scenead.sdk.adcore.core;

import com.adjust.sdk.OnAttributionChangedListener;

import org.json.JSONObject;

public final class AttributionListener implements OnAttributionChangedListener {
    public static final AttributionListener INSTANCE = new AttributionListener();

    @Override
    public void onAttributionChanged(Object attribution) {
        SceneAdSdk.trackEvent("SA_Attribution", new JSONObject());
    }
}
