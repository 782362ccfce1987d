package sdk.ad.core.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sdk.ad.core.entity.CachedAd;

/**
 * Impression revenue by ad session id, written by the networks' impression listeners.
 */
public final class AdCache {
    private static final AdCache INSTANCE = new AdCache();

    public final Map<String, CachedAd> cachedAds = new ConcurrentHashMap<>();

    private AdCache() {
    }

    public static AdCache getInstance() {
        return INSTANCE;
    }
}
