/*
 * Timer task that, on each run, reports the player's current position and duration to the view's
 * size listener. A run is skipped when either the listener or the player is null.
 */
package app.surfing.ads;

import com.obraren.surfing.VideoSurfaceView;

import java.util.TimerTask;

public class ProgressTimerTask extends TimerTask {
    @Override
    public void run() {
        VideoSurfaceView videoSurfaceView = player;
        VideoSurfaceView.VideoSizeListener onVideoSizeListener = videoSurfaceView.sizeListener;
        if(onVideoSizeListener!=null && videoSurfaceView.mediaPlayer!=null) {
            onVideoSizeListener.onProgress(videoSurfaceView.mediaPlayer, videoSurfaceView.mediaPlayer.getCurrentPosition(), player.mediaPlayer.getDuration());
        }
    }


    public final VideoSurfaceView player;

    public ProgressTimerTask(VideoSurfaceView videoSurfaceView) {
        player = videoSurfaceView;
    }
}
