/*
 * Passes the player's what and extra codes on to RewardedAd.onPlayerError, which reports them
 * through onAdShowFailed and finishes the attached activity.
 */
package ad.rewarded;

import android.media.MediaPlayer;

import com.obraren.surfing.VideoSurfaceView;

/** A player error fails the ad's show. */
public final class PlayerErrorListener implements VideoSurfaceView.Renderer {
    public final RewardedAd rewardedAd;

    public PlayerErrorListener(RewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    public void onError(MediaPlayer mediaPlayer, int what, int extra) {
        rewardedAd.onPlayerError(what, extra);
    }
}
