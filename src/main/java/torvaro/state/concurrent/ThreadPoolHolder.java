/*
 * Holds the shared crash-defend worker pool. executor is a plain field that stays null until
 * assigned, and threadFactory makes the threads for it.
 */
package torvaro.state.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the crash-defend worker pool, created on first use and shared through INSTANCE.
 */
public class ThreadPoolHolder {
    public static final ThreadPoolHolder INSTANCE = new ThreadPoolHolder();

    public ExecutorService executor;
    public final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            // An atomic counter numbers the threads torvaro-1, torvaro-2 and so on, even when
            // threads are created concurrently. The daemon flag keeps these threads from holding
            // the process open.
            Thread thread = new Thread(runnable, "torvaro-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    };
}
