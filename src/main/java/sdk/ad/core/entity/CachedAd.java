package sdk.ad.core.entity;

/**
 * Revenue facts of one impression, kept until the show event reports them.
 */
public class CachedAd {
    public String source;
    public String format;
    public String adUnitName;
    public String platform;
    public double ecpm;
    public double revenue;
}
