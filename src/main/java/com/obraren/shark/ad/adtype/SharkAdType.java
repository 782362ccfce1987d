package com.obraren.shark.ad.adtype;

/**
 * Ad formats with the type codes the reports carry (ad_type / ad_type_name).
 */
public enum SharkAdType {
    BANNER(2, "BANNER"),
    INTERSTITIAL(3, "INTERSTITIAL"),
    REWARD(6, "REWARD"),
    NATIVE(7, "NATIVE");

    private final int type;
    private final String name;

    SharkAdType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
