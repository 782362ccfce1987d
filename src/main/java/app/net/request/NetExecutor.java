/*
 * Holds process-wide networking state: the shared Volley queue that NetRequestBase sets, the
 * OkHttp client that OkHttpRequester creates lazily, and a thread pool sized from the processor
 * count, whose threads are named from a shared counter starting at 1.
 */
package app.net.request;

import com.android.volley.RequestQueue;
import app.util.StringHelper;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

public class NetExecutor {
    public static RequestQueue requestQueue;

    public static OkHttpClient okHttpClient;

    public static final int MAX_POOL_SIZE;

    public static final Executor EXECUTOR;

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        MAX_POOL_SIZE = availableProcessors * 2 + 1;
        ThreadFactory threadFactory = new ThreadFactory() {
            private final AtomicInteger counter = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, StringHelper.builderOfString("NetWorker #").append(counter.getAndIncrement()).toString());
            }
        };
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>(128);
        new ArrayDeque<>();
        // Example with 4 processors: 5 core threads and at most 9 in all. Extra threads start only
        // once the 128-slot queue is full and end after 1 idle second, and a task beyond that is
        // rejected with RejectedExecutionException.
        EXECUTOR = new ThreadPoolExecutor(availableProcessors + 1, MAX_POOL_SIZE, 1L, TimeUnit.SECONDS, queue, threadFactory);
    }

}
