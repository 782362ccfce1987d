/*
 * Gives a readable network name for a TopOn network firm id; ids not listed, such as 8, return
 * null from get.
 */
package app.ad.nativead;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * TopOn network firm id to network name, for the ad_source of events.
 */
public final class NetworkNameMap {
    public static final Map<Integer, String> networkNames;

    static {
        Map<Integer, String> m = new HashMap<>();
        m.put(1, "Facebook");
        m.put(2, "Admob");
        m.put(3, "Inmobi");
        m.put(4, "Flurry");
        m.put(5, "Applovin");
        m.put(6, "Mintegral");
        m.put(7, "Mopub");
        m.put(9, "Chartboost");
        m.put(10, "Tapjoy");
        m.put(11, "Ironsource");
        m.put(12, "UnityAds");
        m.put(13, "Vungle");
        m.put(14, "AdColony");
        m.put(15, "Pangle");
        m.put(35, "MyOffer");
        m.put(66, "Adx");
        // Wrapped as unmodifiable, so the shared static map cannot be changed by its users.
        networkNames = Collections.unmodifiableMap(m);
    }

    private NetworkNameMap() {
    }
}
