/*
 * Runnable that looks up the Google advertising ID and stores it in AdvertisingIdCache.value after
 * passing it through EncodeUtils.androidSin; a null ID is stored as an empty string.
 */
package ad.loader;

import lib.ad.loader.AdvertisingIdCache;

import android.content.Context;

import com.android.encode.encode24.EncodeUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdvertisingIdTask
implements Runnable {

    public final Context appContext;

    public AdvertisingIdTask(Context context) {
        this.appContext = context;
    }

    @Override
    public void run() {
        try {
            // When the Play services identifier library is not packaged, this throws and the catch
            // swallows it, leaving the cache untouched. getAdvertisingIdInfo blocks and refuses
            // the main thread, so the task belongs on a background thread.
            Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient
                                                      .getAdvertisingIdInfo(appContext);
            String adid = adInfo.getId();
            if (adid == null) {
                AdvertisingIdCache.value = "";
            } else {
                AdvertisingIdCache.value = EncodeUtils.androidSin(adid);
            }
        } catch (Exception ignore) {
        }
    }
}
