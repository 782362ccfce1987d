package ad.rewarded;

import android.app.Activity;

import ad.base.AdShowListener;
import app.surfing.ads.config.ConfigData;

/**
 * Handle of one loaded Surfing rewarded ad.
 */
public interface AdController {
    void setShowListener(AdShowListener listener);

    void show(Activity activity);

    double getEcpm();

    /** Tells the Surfing server which source won the bidding (key source, value bid id, weight eCPM). */
    void reportBiddingResult(ConfigData winner);
}
