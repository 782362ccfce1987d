package ad.rewarded;

import com.obraren.surfing.VideoSurfaceView;

/** The ad's video is prepared (PlayerPreparedListener marks the ad and refreshes its state). */
public final class PrepareListener implements VideoSurfaceView.Tracker {
    public final RewardedAd rewardedAd;

    public PrepareListener(RewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }
}
