// Stands in for the ad SDK's AppLovin MAX start-up callback: reports that MAX is ready.
package thirdparty.scenead.sdk.adcore.core;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public static final AppLovinInitListener INSTANCE = new AppLovinInitListener();

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration config) {
        SceneAdSdk.trackEvent("SA_ApplovinInit", null);
    }
}
