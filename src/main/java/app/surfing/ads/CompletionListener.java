/*
 * Bridges MediaPlayer completion to the video view. The optional callback runs first and receives
 * the view's own player. The view's onPlayFinished then runs in every case, even when no callback
 * is set.
 */
package app.surfing.ads;

import android.media.MediaPlayer;

import com.obraren.surfing.VideoSurfaceView;

public class CompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (this.listener != null) {
            this.listener.onCompletion(this.surfing.mediaPlayer);
        }

        this.surfing.onPlayFinished();
    }

    public final VideoSurfaceView surfing;
    public final VideoSurfaceView.CompletionListener listener;

    public CompletionListener(VideoSurfaceView videoSurfaceView, VideoSurfaceView.CompletionListener onCompletionListener) {
        this.surfing = videoSurfaceView;
        this.listener = onCompletionListener;
    }
}
