package app.surfing.ads;

import android.media.MediaPlayer;

import com.obraren.surfing.RewardedAdView;
import com.obraren.surfing.VideoSurfaceView;

/**
 * Forwards progress only when a listener is present. ProgressTimerTask passes the current position
 * and the duration.
 */
public class PlayerProgressListener implements VideoSurfaceView.VideoSizeListener {
    @Override
    public void onProgress(MediaPlayer mediaPlayer, int position, int duration) {
        if(this.listener!=null){
            listener.onProgress(mediaPlayer,position,duration);
        }
    }

    public final VideoSurfaceView.VideoSizeListener listener;

    public PlayerProgressListener(RewardedAdView adView,VideoSurfaceView.VideoSizeListener videoSizeListener) {
        this.listener = videoSizeListener;
    }
}
