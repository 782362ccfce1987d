// Stands in for the ad SDK's device-id set-up task.
package thirdparty.scenead.sdk.base.utils.device;

import android.content.Context;

import sdk.base.util.device.UserIdHelper;

public class ActivityContextHolder implements Runnable {
    private final Context context;

    public ActivityContextHolder(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        UserIdHelper.setup(context);
    }
}
