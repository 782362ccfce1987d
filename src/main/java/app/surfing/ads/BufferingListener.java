/*
 * Copies the MediaPlayer's buffering percentage onto the rewarded ad reached through the callbacks
 * object, then logs it. The callbacks must be a PlayerBufferingListener or the cast fails. With no
 * callbacks the update is dropped.
 */
package app.surfing.ads;

import android.media.MediaPlayer;

import ad.rewarded.PlayerBufferingListener;

import com.obraren.surfing.VideoSurfaceView;

public class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (this.listener != null) {
            ((PlayerBufferingListener) this.listener).rewardedAd.bufferingPercent = percent;
            SurfingLog.logDebug("RewardedAdImp", "onBufferingUpdate " + percent);
        }
    }

    public final VideoSurfaceView surfing;
    public final VideoSurfaceView.Callbacks listener;

    public BufferingListener(VideoSurfaceView videoSurfaceView, VideoSurfaceView.Callbacks bufferingListener) {
        surfing = videoSurfaceView;
        this.listener = bufferingListener;
    }
}
