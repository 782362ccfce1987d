/*
 * Runs tasks on the Android main thread through one shared Handler that is created lazily on first
 * use.
 */
package ad.loader;

import android.os.Handler;
import android.os.Looper;

public class MainThreadRunner {
    public static Handler mainHandler;

    /**
     * Runs the task inline only when already on the main thread with delayIfMain false; otherwise
     * it is posted and runs after the current message. Null tasks are ignored.
     */
    public static void runOnMainThread(Runnable task, boolean delayIfMain) {
        if (task == null) {
            return;
        }

        if (mainHandler == null) {
            synchronized (MainThreadRunner.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }

        if (Looper.myLooper() == Looper.getMainLooper() && !delayIfMain) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
}
