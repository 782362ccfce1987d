package app.util;

import ad.loader.MainThreadRunner;

/**
 * Main-thread posting under the name the request layer calls; the work is MainThreadRunner's.
 */
public class MainHandlerUtil {

    /**
     * With delay true the task is always posted, never run inline, even on the main thread.
     */
    public static void post(Runnable task, boolean delay) {
        MainThreadRunner.runOnMainThread(task, delay);
    }
}
