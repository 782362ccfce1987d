// Stands in for the ad SDK's core module: answers from the SceneAdParams built at start-up.
package com.obraren.sceneadsdk.base.services.impl;

import android.app.Application;

import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;

import analytics.EventLogger;
import thirdparty.scenead.sdk.adcore.core.SceneAdSdk;
import thirdparty.scenead.sdk.base.service.api.InitService;

public class ModuleSceneAdService implements IModuleSceneAdService, InitService {
    @Override
    public void init(Application application) {
        EventLogger.config = SceneAdSdk.params;
    }

    @Override
    public int getNetMode() {
        return SceneAdSdk.params == null ? 1 : SceneAdSdk.params.getNetMode();
    }

    /** The configured host; a run or test that starts the backend stand-in gives its address in
     *  the system property stepgo.customHost, which then takes the configured host's place. */
    @Override
    public String getCustomHost() {
        String standIn = System.getProperty("stepgo.customHost");
        if (standIn != null && !standIn.isEmpty()) {
            return standIn.endsWith("/") ? standIn : standIn + "/";
        }
        return SceneAdSdk.params == null ? "" : SceneAdSdk.params.getCustomHost();
    }

    @Override
    public Application getApplication() {
        return SceneAdSdk.application;
    }
}
