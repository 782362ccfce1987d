package app.surfing.ads;

import android.media.MediaPlayer;

import com.obraren.surfing.RewardedAdView;
import com.obraren.surfing.VideoSurfaceView;

/**
 * Forwards progress only when a listener is present. ProgressTimerTask passes the current position
 * as i and the duration as i1.
 */
public class PlayerProgressListener implements VideoSurfaceView.VideoSizeListener {
    @Override
    public void onProgress(MediaPlayer mediaPlayer, int i, int i1) {
        if(this.listener!=null){
            listener.onProgress(mediaPlayer,i,i1);
        }
    }

    public final VideoSurfaceView.VideoSizeListener listener;

    public PlayerProgressListener(RewardedAdView adView,VideoSurfaceView.VideoSizeListener videoSizeListener) {
        this.listener = videoSizeListener;
    }
}
