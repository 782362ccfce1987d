/*
 * Fetches the Google advertising id on a background thread and stores an encoded form of it in the
 * manager's adId. AdsManagerImpl.getAdId starts this runnable whenever adId is still empty.
 */
package app.surfing.ads.config;

import android.text.TextUtils;

import com.android.encode.encode24.EncodeUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdIdFetcher implements Runnable {
    public final AdsManagerImpl config;

    public AdIdFetcher(AdsManagerImpl config) {
        this.config = config;
    }

    @Override
    public final void run() {
        try {
            // If the Play Services identifier class is absent, this throws ClassNotFoundException,
            // so the fetch below is skipped.
            Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            AdvertisingIdClient.Info info =
                    AdvertisingIdClient.getAdvertisingIdInfo(config.context.getApplicationContext());
            String uuid = info.getId();
            if (!TextUtils.isEmpty(uuid)) {
                // An empty or null id leaves adId unchanged rather than storing an encoding of
                // nothing.
                config.adId = EncodeUtils.androidSin(uuid);
            }
        } catch (IOException e) {
            // Failures are only logged, and adId keeps its old value.
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
