// Stands in for the ad SDK's shared start-up lock.
package support.concurrent.lock;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class SharedLock {
    public static final Lock lock = new ReentrantLock();

    private SharedLock() {
    }
}
