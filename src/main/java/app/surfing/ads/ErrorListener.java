/*
 * Relays MediaPlayer errors to the callbacks object, which must be a PlayerErrorListener, passing
 * the view's player with the what and extra codes. Returning false tells MediaPlayer the error was
 * not handled, so MediaPlayer goes on to call its completion listener.
 */
package app.surfing.ads;

import android.media.MediaPlayer;

import ad.rewarded.PlayerErrorListener;

import com.obraren.surfing.VideoSurfaceView;

public class ErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (this.listener != null) {
            ((PlayerErrorListener) this.listener).onError(surfing.mediaPlayer, what, extra);
        }
        return false;
    }


    public final VideoSurfaceView surfing;

    public final VideoSurfaceView.Renderer listener;

    public ErrorListener(VideoSurfaceView videoSurfaceView, VideoSurfaceView.Renderer onErrorListener) {
        this.surfing = videoSurfaceView;
        this.listener = onErrorListener;
    }
}
