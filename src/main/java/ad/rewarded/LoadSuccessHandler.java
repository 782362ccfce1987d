package ad.rewarded;

import org.json.JSONObject;

import app.surfing.ads.net.NetTask;

/**
 * Success reply of /api/load: hands the decrypted {code, msg, data} to the ad.
 */
public final class LoadSuccessHandler implements NetTask.SuccessListener {
    public final RewardedAd rewardedAd;

    public LoadSuccessHandler(RewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
        rewardedAd.onLoadStarted();
    }

    @Override
    public void onSuccess(JSONObject data) {
        rewardedAd.onLoadResponse(data);
    }
}
