/*
 * Glide listener for the poster's app icon that fires the poster's click listener at most once,
 * guarded by the enabled flag. A failed load calls onRequested. A successful load stores the
 * drawable and calls onStart only when the poster reports itself ready. Both methods return false,
 * so Glide still applies its default handling.
 */
package app.surfing.ads;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.obraren.surfing.AdPosterView;

public class ImageLoadListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    @Override
    public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        SurfingLog.logDebug("RewardedAdPostersView", "AppIcon加载失败");

        if(rewardedAdView.enabled) {
            rewardedAdView.enabled = false;
            rewardedAdView.clickListener.onRequested();
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        SurfingLog.logDebug("RewardedAdPostersView", "icon 加载成功");
        rewardedAdView.iconDrawable = resource;
        // If the poster is not ready yet, enabled stays true, so a later failed load can still
        // fire onRequested.
        if(rewardedAdView.isReady()&&rewardedAdView.enabled){
            rewardedAdView.enabled = false;
            rewardedAdView.clickListener.onStart();
        }
        return false;
    }

    public final AdPosterView rewardedAdView;

    public ImageLoadListener(AdPosterView rewardedAdView) {
        this.rewardedAdView = rewardedAdView;
    }
}
