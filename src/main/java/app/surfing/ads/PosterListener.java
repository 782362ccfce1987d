/*
 * Handles the Glide result for an ad poster image and reports it to the AdPosterView host's click
 * listener at most once. host.enabled works as a one-shot flag that is cleared before either
 * callback fires.
 */
package app.surfing.ads;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obraren.surfing.AdPosterView;

public class PosterListener implements RequestListener<Drawable> {
    public final AdPosterView host;

    public PosterListener(AdPosterView host) {
        this.host = host;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        SurfingLog.logDebug("RewardedAdPostersView", "Posters 加载失败");
        // Clearing enabled before the callback means any later result for the same host no longer
        // notifies the click listener.
        if (host.enabled) {
            host.enabled = false;
            host.clickListener.onPostersFailed();
        }
        // Returning false lets Glide go on and deliver the failure to the target in its usual way.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        SurfingLog.logDebug("RewardedAdPostersView", "Posters 成功");
        host.posterDrawable = resource;
        if (host.isReady() && host.enabled) {
            host.enabled = false;
            host.clickListener.onPostersLoaded();
        }
        // Returning true tells Glide the resource was handled, so the target is not given the
        // drawable; the host keeps it in posterDrawable instead.
        return true;
    }
}
