// Stands in for the ad SDK's module registry: interface canonical name -> implementing class,
// instantiated by UnityPlayerApplication.onCreate into services.
package sdk.base.services;

import java.util.HashMap;
import java.util.Map;

public final class ServiceRegistry {
    public static final Map<String, String> serviceClassNames = new HashMap<>();
    public static Map<String, Object> services = new HashMap<>();

    static {
        serviceClassNames.put("com.obraren.sceneadsdk.base.services.IUserService",
                "com.obraren.sceneadsdk.base.services.impl.UserService");
        serviceClassNames.put("com.obraren.sceneadsdk.base.services.IModuleSceneAdService",
                "com.obraren.sceneadsdk.base.services.impl.ModuleSceneAdService");
    }

    private ServiceRegistry() {
    }
}
