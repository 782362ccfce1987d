package app.net.request;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;
import com.rm.game.support.net.common.CommonResp;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.promo.reward.UserLoginGate;
import stubs.server.BackendServer;

/**
 * Starts the backend stand-in and runs the main looper until a reply has been delivered.
 */
public final class BackendTestSupport {
    private BackendTestSupport() {
    }

    /** Starts the stand-in; the app's own start-up (the manifest's Application) points its host at it. */
    public static void start() {
        BackendServer.start();
    }

    /** Signs the device in as the app's login gates do (the stand-in answers signed-in users only). */
    public static void signIn() {
        AtomicBoolean done = new AtomicBoolean();
        UserLoginGate.INSTANCE.runWhenLoggedIn(() -> done.set(true));
        runMainUntil(done::get);
    }

    /** Idles the main looper until the condition holds (at most 10 s). */
    public static void runMainUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** A request's callbacks: the success bean or error it got, and the looper it was delivered on. */
    public static final class Replies {
        public final AtomicReference<Object> success = new AtomicReference<>();
        public final AtomicReference<CommonResp> error = new AtomicReference<>();
        public final AtomicReference<Looper> deliveredOn = new AtomicReference<>();
        public final CallBackListener<Object> onSuccess = bean -> {
            deliveredOn.set(Looper.myLooper());
            success.set(bean);
        };
        public final CallBackErrorListener onError = resp -> {
            deliveredOn.set(Looper.myLooper());
            error.set(resp);
        };

        /** Runs the task through a login gate and waits for its reply; the success bean, or null. */
        public Object run(Consumer<Runnable> gate, Runnable task) {
            success.set(null);
            error.set(null);
            gate.accept(task);
            await();
            return success.get();
        }

        public void await() {
            runMainUntil(() -> success.get() != null || error.get() != null);
        }
    }
}
