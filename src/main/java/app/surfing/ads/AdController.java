/*
 * Contract for an ad view, covering playback start and finish, source request, load, and the view
 * itself.
 */
package app.surfing.ads;

import android.view.View;

public interface AdController {

    void startPlayback();

    void onPlayFinished();

    void onSourceRequested();

    void onLoaded();

    public View getAdView();

}
