/*
 * Holds one shared cached thread pool, built on first use of InstanceHolder; class initialization
 * makes that creation thread-safe.
 */
package ad.loader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdExecutor {
    public final ExecutorService executor;

    private AdExecutor() {
        executor = Executors.newCachedThreadPool();
    }

    public static class InstanceHolder {
        public static final AdExecutor INSTANCE = new AdExecutor();
    }

}
