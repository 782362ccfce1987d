package mediation.adapter;

import android.os.Handler;
import android.os.Looper;

import sdk.ad.core.AdRequest;
import sdk.ad.core.model.AdInstance;

/**
 * IronSource as the mediation: the app integrates only its settings and impression data, not its ad
 * units, so every load fails (on the main thread, like a network reply) and nothing is ever ready.
 */
public class IronSourceAdapter extends AdInstance {
    @Override
    public void load(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            requesting = false;
            if (listener != null) listener.onAdError(-2, "IronSource ad units are not integrated");
        });
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void show(String scene) {
        if (listener != null) listener.onAdShowError(-2, "IronSource ad units are not integrated");
    }
}
