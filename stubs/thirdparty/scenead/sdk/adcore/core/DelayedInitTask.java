// Stands in for the ad SDK's delayed start-up work (posted 8 s after start): reports it ran.
package thirdparty.scenead.sdk.adcore.core;

public final class DelayedInitTask implements Runnable {
    public static final DelayedInitTask INSTANCE = new DelayedInitTask();

    @Override
    public void run() {
        SceneAdSdk.trackEvent("SA_DelayedInit", null);
    }
}
