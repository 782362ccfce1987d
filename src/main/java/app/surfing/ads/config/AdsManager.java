/*
 * Marker type returned by AdsManagerImpl.getInstance; callers cast it back.
 */
package app.surfing.ads.config;

public interface AdsManager {
}
