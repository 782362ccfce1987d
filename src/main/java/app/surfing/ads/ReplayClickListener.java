/*
 * Click handler for the poster's replay control that calls onLoaded on the poster's click
 * listener. The listener must be set before any click.
 */
package app.surfing.ads;

import android.view.View;

import com.obraren.surfing.AdPosterView;

public final class ReplayClickListener implements View.OnClickListener {
    public final AdPosterView surfingView;

    @Override
    public final void onClick(View view) {
        this.surfingView.clickListener.onLoaded();
    }

    public ReplayClickListener(AdPosterView adPosterView) {
        this.surfingView = adPosterView;
    }

}
