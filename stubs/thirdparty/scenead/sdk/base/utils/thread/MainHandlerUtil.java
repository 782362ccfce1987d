// Stands in for the ad SDK's main-thread poster.
package thirdparty.scenead.sdk.base.utils.thread;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerUtil {
    public static Handler mainHandler;

    private MainHandlerUtil() {
    }

    public static synchronized void ensureHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /** Posts the task to the main thread; with post false it runs at once when already there. */
    public static void runTask(Runnable task, boolean post) {
        ensureHandler();
        if (!post && Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
}
