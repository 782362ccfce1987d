/*
 * Sets the owning ApplovinMaxSource's ready flag once the AppLovin SDK reports that initialization
 * has finished.
 */
package ad.loader;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final ApplovinMaxSource owner;

    public SdkInitListener(ApplovinMaxSource owner) {
        this.owner = owner;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration config) {
        owner.ready = true;
    }
}
