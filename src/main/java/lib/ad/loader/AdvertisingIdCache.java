package lib.ad.loader;

/**
 * The encoded advertising id, once AdvertisingIdTask has fetched it (null before, "" when the
 * platform gave none).
 */
public final class AdvertisingIdCache {
    public static volatile String value;

    private AdvertisingIdCache() {
    }
}
