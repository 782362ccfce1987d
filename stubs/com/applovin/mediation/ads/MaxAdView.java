/* Stand-in for the AppLovin MAX SDK: banner view. loadAd fills it (loaded); the banner
 * is displayed once it is attached to a window; a click on it reports a click. */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final Map<String, String> extras = new HashMap<>();
    private MaxAdViewAdListener listener;
    private MaxAd loaded;
    private boolean displayed;
    private boolean autoRefresh = true;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    /**
     * Extras are kept but never read in this stub.
     */
    public void setExtraParameter(String key, String value) { extras.put(key, value); }

    public void setListener(MaxAdViewAdListener listener) { this.listener = listener; }

    public void loadAd() {
        final MaxError error = StandInMaxNetwork.check(getContext(), adUnitId);
        StandInMaxNetwork.post(() -> {
            if (error != null) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, error);
                return;
            }
            loaded = StandInMaxNetwork.fill(adUnitId);
            displayed = false;
            removeAllViews();
            TextView content = new TextView(getContext());
            content.setText("Ad " + adUnitId);
            final MaxAd ad = loaded;
            content.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(ad);
            });
            addView(content);
            if (listener != null) listener.onAdLoaded(loaded);
            displayIfAttached();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        displayIfAttached();
    }

    private void displayIfAttached() {
        if (loaded != null && !displayed && isAttachedToWindow()) {
            displayed = true;
            if (listener != null) listener.onAdDisplayed(loaded);
        }
    }

    /**
     * Only clears a flag: this stub never refreshes, while MAX banners reload on a timer until
     * stopped.
     */
    public void stopAutoRefresh() { autoRefresh = false; }

    public void destroy() {
        listener = null;
        loaded = null;
        removeAllViews();
    }
}
