// Stands in for the ad SDK's ad-source enum.
package thirdparty.scenead.sdk.adcore.ad.source;

public final class AdInstance {
    public enum AdNetwork { IronSource, ApplovinMax, TopOn, AdTiming, Shark }

    private AdInstance() {
    }
}
