/*
 * When playback completes, forwards to the optional inner listener and then switches the rewarded
 * view to its poster. The poster container is shown, and the media container and logo are hidden,
 * whether or not a listener is set.
 */
package app.surfing.ads;

import android.media.MediaPlayer;
import android.view.View;

import com.obraren.surfing.RewardedAdView;
import com.obraren.surfing.VideoSurfaceView;

public class PlayerCompletionListener implements VideoSurfaceView.CompletionListener {
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (this.listener != null) {
            this.listener.onCompletion(mp);
        }

        adView.posterContainer.setVisibility(View.VISIBLE);
        adView.mediaContainer.setVisibility(View.GONE);
        adView.logoView.setVisibility(View.GONE);
    }

    public final RewardedAdView adView;
    public final VideoSurfaceView.CompletionListener listener;

    public PlayerCompletionListener(RewardedAdView adView, VideoSurfaceView.CompletionListener onCompletionListener) {
        this.adView = adView;
        this.listener = onCompletionListener;
    }
}
