/* Stand-in for the AppLovin MAX SDK: a loaded ad: revenue of one impression in USD, network name and extra values. */
package com.applovin.mediation;

import java.util.HashMap;
import java.util.Map;

public class MaxAd {
    private final String adUnitId;
    private final String networkName;
    private final double revenue;
    private final Map<String, String> values = new HashMap<>();

    public MaxAd(String adUnitId, String networkName, double revenue, String networkPlacement) {
        this.adUnitId = adUnitId;
        this.networkName = networkName;
        this.revenue = revenue;
        values.put("network_placement", networkPlacement);
    }

    public String getAdUnitId() { return adUnitId; }

    public double getRevenue() { return revenue; }

    public String getNetworkName() { return networkName; }

    public String getAdValue(String key, String defaultValue) {
        String v = values.get(key);
        return v == null ? defaultValue : v;
    }
}
