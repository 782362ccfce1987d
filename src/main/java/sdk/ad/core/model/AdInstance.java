package sdk.ad.core.model;

import android.content.Context;
import android.text.TextUtils;

import sdk.ad.core.AdRequest;

/**
 * One ad network's adapter for one format: loads through its network and shows the loaded ad,
 * reporting to listener (an AdSessionListener).
 */
public abstract class AdInstance {
    public enum AdFormat {
        Rewarded,
        Interstitial,
    }

    public enum AdNetwork {
        IronSource,
        ApplovinMax,
        TopOn,
        AdTiming,
        Shark;

        /**
         * The ad-source setting: the "ad_source" entry of the "ad_settings" preferences when set,
         * else the adSource string resource; TopOn when neither names a network.
         */
        public static AdNetwork fromSetting(Context context) {
            String value = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getString(KEY_AD_SOURCE, null);
            if (TextUtils.isEmpty(value)) {
                int id = context.getResources().getIdentifier("adSource", "string", context.getPackageName());
                value = id == 0 ? null : context.getString(id);
            }
            if (!TextUtils.isEmpty(value)) {
                for (AdNetwork n : values()) {
                    if (n.name().equalsIgnoreCase(value.trim())) return n;
                }
            }
            return TopOn;
        }

        public static void saveSetting(Context context, AdNetwork network) {
            context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit().putString(KEY_AD_SOURCE, network.name()).commit();
        }

        static final String SETTINGS = "ad_settings";
        static final String KEY_AD_SOURCE = "ad_source";
    }

    public AdListener2 listener;
    public String sessionId;
    public boolean requesting;

    public abstract void load(AdRequest request);

    public abstract boolean isReady();

    public abstract void show(String scene);
}
