/*
 * When MediaPlayer is prepared, marks the rewarded ad as prepared and refreshes its state through
 * the tracker, which must be a PrepareListener or the cast fails. It then may restart rendering.
 */
package app.surfing.ads;

import android.media.MediaPlayer;

import ad.rewarded.PrepareListener;
import ad.rewarded.RewardedAd;

import com.obraren.surfing.VideoSurfaceView;

public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (this.listener != null) {
            PrepareListener prepareListener = (PrepareListener) this.listener;
            SurfingLog.logDebug("RewardedAdImp", "onPrepared");
            RewardedAd rewardedAd = prepareListener.rewardedAd;
            rewardedAd.prepared = true;
            RewardedAd.refreshState(rewardedAd);
        }

        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();

        // Rendering restarts only when the prepared video's size equals the size the view already
        // holds and the view is flagged released. Clearing released first means a second call with
        // the same size does not start rendering again.
        if (surfing.videoWidth == videoWidth && surfing.videoHeight == videoHeight && surfing.released) {
            surfing.released = false;
            surfing.startRendering();
        }

    }


    public final VideoSurfaceView surfing;

    public final VideoSurfaceView.Tracker listener;

    public PlayerPreparedListener(VideoSurfaceView videoSurfaceView, VideoSurfaceView.Tracker onPreparedListener) {
        surfing = videoSurfaceView;
        listener = onPreparedListener;
    }
}
