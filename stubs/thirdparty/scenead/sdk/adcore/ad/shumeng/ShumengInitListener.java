// Stands in for the ad SDK's Shumeng (device-id SDK) start-up callback.
package thirdparty.scenead.sdk.adcore.ad.shumeng;

public interface ShumengInitListener {
    void onInitResult(boolean success, String deviceId);
}
