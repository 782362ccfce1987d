/* Stand-in for the TopOn (AnyThink) ad SDK: impression info of a shown ad. */
package com.anythink.core.api;

public class ATAdInfo {
    private final int networkFirmId;
    private final String networkPlacementId;
    private final double ecpm;
    private final String topOnPlacementId;
    private final String topOnAdFormat;

    public ATAdInfo(int networkFirmId, String networkPlacementId, double ecpm, String topOnPlacementId, String topOnAdFormat) {
        this.networkFirmId = networkFirmId;
        this.networkPlacementId = networkPlacementId;
        this.ecpm = ecpm;
        this.topOnPlacementId = topOnPlacementId;
        this.topOnAdFormat = topOnAdFormat;
    }

    public int getNetworkFirmId() { return networkFirmId; }

    public String getNetworkPlacementId() { return networkPlacementId; }

    public double getEcpm() { return ecpm; }

    public String getTopOnPlacementId() { return topOnPlacementId; }

    public String getTopOnAdFormat() { return topOnAdFormat; }

    /** Revenue of one impression in USD: eCPM / 1000. */
    public Double getPublisherRevenue() { return ecpm / 1000d; }

    @Override
    public String toString() {
        return "ATAdInfo{firm=" + networkFirmId + ", placement=" + topOnPlacementId + ", format=" + topOnAdFormat + ", ecpm=" + ecpm + "}";
    }
}
