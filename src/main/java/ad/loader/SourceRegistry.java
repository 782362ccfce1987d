/*
 * Registers each ad source whose SDK class can be loaded, then initialises the registered ones.
 * The static sources map is keyed by source type and filled by initSources. The constructor is
 * private, so the registry is reached through SourceRegistryHolder.INSTANCE.
 */
package ad.loader;

import android.app.Application;

import com.obraren.shark.ad.SharkSdk;
import com.obraren.shark.ad.source.adsourcetype.SharkAdSourceType;

import java.util.HashMap;
import java.util.Map;

public class SourceRegistry {
    public static final SharkAdSourceType[] supportedTypes = {
            SharkAdSourceType.APPLOVIN_MAX
    };
    public static final Map<SharkAdSourceType, AdSource> sources = new HashMap<>();

    private SourceRegistry() {
    }

    public void initSources() {
        // applovin max, registered only when its SDK is on the classpath
        SharkAdSourceType applovinType = SharkAdSourceType.APPLOVIN_MAX;
        ApplovinMaxSource applovinMaxSource = new ApplovinMaxSource();
        try {
            Class.forName("com.applovin.sdk.AppLovinSdk");
            // Calling initSources again puts the same key again and replaces the earlier instance
            // in the shared map.
            sources.put(applovinType, applovinMaxSource);
        } catch (ClassNotFoundException ignore) {
        }

        // surfing, registered only when its SDK is on the classpath
        SharkAdSourceType surfingType = SharkAdSourceType.SURFING;
        SurfingSource surfingSource = new SurfingSource();
        try {
            Class.forName("com.obraren.surfing.SurfingAds");
            sources.put(surfingType, surfingSource);
        } catch (ClassNotFoundException ignore) {
        }

        // Only sources that are both registered and listed in supportedTypes get init, in that
        // array's order. Each one receives the application and the product id from SharkSdk.
        if (!sources.isEmpty()) {
            for (SharkAdSourceType type : supportedTypes) {
                AdSource source = sources.get(type);
                if (source == null) {
                    continue;
                }
                Application application = SharkSdk.getApplication();
                String prdId = SharkSdk.getPrdId();
                source.init(new AdSource.SourceInitParams(application, prdId));
            }
        }
    }

    public static class SourceRegistryHolder {
        public static final SourceRegistry INSTANCE = new SourceRegistry();
    }
}
