package ad.rewarded;

import com.obraren.surfing.VideoSurfaceView;

/** Buffering progress of the ad's video goes to the ad (bufferingPercent). */
public final class PlayerBufferingListener implements VideoSurfaceView.Callbacks {
    public final RewardedAd rewardedAd;

    public PlayerBufferingListener(RewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }
}
