// Stands in for the ad SDK's Shumeng start-up task: timeoutRunnable runs the task's work.
package thirdparty.scenead.sdk.adcore.ad.shumeng;

public abstract class ShumengTask {
    public long timeoutMillis;
    public final Runnable timeoutRunnable = this::run;

    protected abstract void run();
}
