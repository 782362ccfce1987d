package d.p.a.a.b.c;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one seek bar so resetting its text can run later as a Runnable; every run clears it again.
 */
public final class ClearCurrentTimeRunnable implements Runnable {
    public final YouTubePlayerSeekBar seekBar;

    @Override // java.lang.Runnable
    public final void run() {
        YouTubePlayerSeekBar youTubePlayerSeekBar = this.seekBar;
        // The served seek bar has no static counter to touch and exposes its current-time text
        // through getVideoCurrentTimeTextView().
        Intrinsics.checkNotNullParameter(youTubePlayerSeekBar, "this$0");
        youTubePlayerSeekBar.getVideoCurrentTimeTextView().setText("");
    }

    public ClearCurrentTimeRunnable(YouTubePlayerSeekBar youTubePlayerSeekBar) {
        this.seekBar = youTubePlayerSeekBar;
    }
}
