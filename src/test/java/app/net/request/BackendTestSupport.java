package app.net.request;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.impl.ModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.impl.UserService;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import sdk.base.services.ServiceRegistry;
import stubs.server.BackendServer;
import thirdparty.scenead.sdk.adcore.core.SceneAdSdk;

/**
 * Starts the backend stand-in and fills the SDK state the request layer reads (as the
 * Application's start-up does), and runs the main looper until a reply has been delivered.
 */
public final class BackendTestSupport {
    private BackendTestSupport() {
    }

    public static void start() {
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SceneAdSdk.application = app;
        SceneAdSdk.params = SceneAdParams.builder().prdid(app.getString(app.getResources()
                        .getIdentifier("prdid", "string", app.getPackageName())))
                .netMode(1).customHost(BackendServer.baseUrl()).build();
        if (!(ServiceRegistry.services.get(IUserService.class.getCanonicalName()) instanceof UserService)) {
            UserService userService = new UserService();
            userService.init(app);
            ServiceRegistry.services.put(IUserService.class.getCanonicalName(), userService);
        }
        ServiceRegistry.services.put(IModuleSceneAdService.class.getCanonicalName(), new ModuleSceneAdService());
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
}
