package d.p.a.a.b.c;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one seek bar so resetting its text can run later as a Runnable; every run clears it again.
 */
public final class a_2 implements Runnable {
    public final YouTubePlayerSeekBar s;

    @Override // java.lang.Runnable
    public final void run() {
        YouTubePlayerSeekBar youTubePlayerSeekBar = this.s;
        // The served seek bar has no static counter to touch and exposes its current-time text
        // through getVideoCurrentTimeTextView().
        Intrinsics.checkNotNullParameter(youTubePlayerSeekBar, "this$0");
        youTubePlayerSeekBar.getVideoCurrentTimeTextView().setText("");
    }

    public a_2(YouTubePlayerSeekBar youTubePlayerSeekBar) {
        this.s = youTubePlayerSeekBar;
    }
}
