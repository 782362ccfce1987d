package com.obraren.shark.ad.source.adsourcetype;

/**
 * The ad sources AdWorker can load from: AppLovin MAX and the in-house Surfing video ad.
 */
public enum SharkAdSourceType {
    APPLOVIN_MAX("ApplovinMax"),
    SURFING("Surfing");

    private final String name;

    SharkAdSourceType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
