/*
 * Starts the AppLovin MAX SDK for this source. Verbose logging follows SharkSdk's debug flag, and
 * the user identifier and the "max" mediation provider are set before initializeSdk. Any throwable
 * during setup is logged and leaves ready false.
 */
package ad.loader;

import android.content.Context;
import android.text.TextUtils;

import com.applovin.sdk.AppLovinSdk;
import com.obraren.shark.ad.SharkSdk;
import com.obraren.shark.ad.source.adsourcetype.SharkAdSourceType;

import app.util.ImageLoaderUtils;

public class ApplovinMaxSource extends AdSource {

    @Override
    public SharkAdSourceType getSourceType() {
        return SharkAdSourceType.APPLOVIN_MAX;
    }

    @Override
    public void init(SourceInitParams initParams) {
        Context context = initParams.context;
        try {
            // applovin max 初始化
            AppLovinSdk.getInstance(context).getSettings().setVerboseLogging(SharkSdk.isDebug());
            AppLovinSdk.getInstance(context).setUserIdentifier(SharkSdk.getUserIdentifier());
            AppLovinSdk.getInstance(context).setMediationProvider("max");

            // Completion is reported to SdkInitListener, which is given this source.
            AppLovinSdk.initializeSdk(context, new SdkInitListener(this));
        } catch (Throwable e) {
            ImageLoaderUtils.logWarn("SharkSDK", "ApplovinMaxSource init error");
            // Detail is printed only in debug builds; a throwable with an empty message prints its
            // stack trace.
            if (ImageLoaderUtils.debug) {
                if (TextUtils.isEmpty(e.getMessage())) {
                    e.printStackTrace();
                } else {
                    ImageLoaderUtils.logErrorTag("SharkSDK");
                    e.getMessage();
                }
            }
            ready = false;
        }
    }
}
