package app.ad.nativead;

/**
 * The 15-second limit of an on-demand show: the waiting caller gets an error (code -2, "timeout"),
 * and the controller goes back to preloading, so an ad that still arrives is kept for the next show
 * instead of popping up late.
 */
public final class TimeoutRunnable implements Runnable {
    public static final int CODE_TIMEOUT = -2;
    public final PreloadAdController controller;

    public TimeoutRunnable(PreloadAdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.retrying) {
            return;
        }
        controller.retrying = true;
        controller.listener.onAdError(CODE_TIMEOUT, "timeout");
    }
}
