// Stands in for the ad SDK's cache locations.
package thirdparty.scenead.sdk.base.config;

import java.io.File;

import thirdparty.scenead.sdk.adcore.core.SceneAdSdk;

public final class CacheConfig {
    public static final class Paths {
        /** The SDK's image cache folder, under the app's cache dir. */
        public static String imageCacheDir = new File(SceneAdSdk.application.getCacheDir(), "scenead/image").getPath();
    }
}
