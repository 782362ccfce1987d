// Stands in for the ad SDK's core module: the settings the request layer reads.
package com.obraren.sceneadsdk.base.services;

import android.app.Application;

public interface IModuleSceneAdService {
    int getNetMode();

    String getCustomHost();

    Application getApplication();
}
