package ad.rewarded;

import org.json.JSONObject;

import app.surfing.ads.config.ResponseWrapper;
import app.surfing.ads.net.NetTask;

/**
 * Failed /api/load: a server error reply or a network failure (ResponseWrapper code 2000).
 */
public final class LoadErrorHandler implements NetTask.FailureListener {
    public final RewardedAd rewardedAd;

    public LoadErrorHandler(RewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void onFailure(JSONObject data) {
        rewardedAd.onLoadFailure(new ResponseWrapper(data));
    }
}
