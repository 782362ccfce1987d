package com.obraren.shark.ad.adloader;

/**
 * Basic facts of the ad an AdWorker holds: where it was loaded, its eCPM, bid id and price.
 */
public class AdInfo {
    private String activityId;
    private String placementId;
    private double ecpm;
    private String bidId;
    private double price;

    public String getActivityId() { return activityId; }

    public void setActivityId(String activityId) { this.activityId = activityId; }

    public String getPlacementId() { return placementId; }

    public void setPlacementId(String placementId) { this.placementId = placementId; }

    public double getEcpm() { return ecpm; }

    public void setEcpm(double ecpm) { this.ecpm = ecpm; }

    public String getBidId() { return bidId; }

    public void setBidId(String bidId) { this.bidId = bidId; }

    public double getPrice() { return price; }

    public void setPrice(double price) { this.price = price; }
}
