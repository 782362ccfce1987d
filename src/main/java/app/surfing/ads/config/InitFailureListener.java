/*
 * Reports a failed init request to the manager's listener as code -2000 with the Init_Failed
 * message.
 */
package app.surfing.ads.config;

import com.obraren.surfing.R;

import app.surfing.ads.SdkUtils;
import app.surfing.ads.net.NetTask;

import org.json.JSONObject;

public final class InitFailureListener implements NetTask.FailureListener {
    public final AdsManagerImpl owner;

    public InitFailureListener(AdsManagerImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(JSONObject data) {
        // The server's failure body is not read; the same code and message are reported for every
        // failure.
        owner.notifyResult(false, -2000, SdkUtils.getStringRes(R.string.SurfingAdSdk_Init_Failed));
    }
}
