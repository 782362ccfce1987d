/*
 * Shared holder for one ad unit id, reached through AdConfigHolder.INSTANCE.
 */
package ad.sdk.loader;

public class AdConfig {
    public String adUnitId;

    public static class AdConfigHolder {
        /**
         * AdConfig单例
         */
        public static final AdConfig INSTANCE = new AdConfig();
    }
}
