// Stands in for the ad SDK's advertising-id lookup: stores the id in EventLogger.gaid.
package thirdparty.scenead.sdk.adcore.core;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import analytics.EventLogger;

public class AdIdFetchTask implements Runnable {
    private final Context context;

    public AdIdFetchTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            EventLogger.gaid = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            EventLogger.gaid = null;
        }
    }
}
