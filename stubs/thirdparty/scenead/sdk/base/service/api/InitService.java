// Stands in for the ad SDK's module contract: every registered module is started with the
// Application.
package thirdparty.scenead.sdk.base.service.api;

import android.app.Application;

public interface InitService {
    void init(Application application);
}
