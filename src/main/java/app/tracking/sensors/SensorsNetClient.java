/*
 * Network client for the Sensors uploads; it adds nothing to BaseNetApi beyond taking the
 * application context.
 */
package app.tracking.sensors;

import android.content.Context;

import app.net.BaseNetApi;

public class SensorsNetClient extends BaseNetApi {
    public SensorsNetClient(Context applicationContext) {
        super(applicationContext);
    }
}
