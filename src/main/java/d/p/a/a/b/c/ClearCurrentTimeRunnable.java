package d.p.a.a.b.c;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;

/**
 * Holds one seek bar so resetting its text can run later as a Runnable; every run clears it again.
 */
public final class ClearCurrentTimeRunnable implements Runnable {
    public final YouTubePlayerSeekBar seekBar;

    @Override // java.lang.Runnable
    public final void run() {
        // The served seek bar has no static counter to touch and exposes its current-time text
        // through getVideoCurrentTimeTextView().
        this.seekBar.getVideoCurrentTimeTextView().setText("");
    }

    public ClearCurrentTimeRunnable(YouTubePlayerSeekBar youTubePlayerSeekBar) {
        this.seekBar = youTubePlayerSeekBar;
    }
}
