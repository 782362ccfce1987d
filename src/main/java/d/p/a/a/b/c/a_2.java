package d.p.a.a.b.c;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;

import e.r.c.j_2;

/**
 * Holds one seek bar so resetting its text can run later as a Runnable; every run clears it again.
 */
public final class a_2 implements Runnable {
    public final YouTubePlayerSeekBar s;

    @Override // java.lang.Runnable
    public final void run() {
        YouTubePlayerSeekBar youTubePlayerSeekBar = this.s;
        int unused = YouTubePlayerSeekBar.s;
        j_2.d(youTubePlayerSeekBar, "this$0");
        youTubePlayerSeekBar.z.setText("");
    }

    public a_2(YouTubePlayerSeekBar youTubePlayerSeekBar) {
        this.s = youTubePlayerSeekBar;
    }
}
