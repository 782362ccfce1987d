/*
 * Builds the end card as a vertical, horizontally centred stack and loads its icon and poster
 * through Glide. The buttons and image listeners are each handed this view, and the fields are
 * public so those objects can reach its drawables, buttons and callback. RewardedAdView sets
 * clickListener before it calls bind.
 */
package com.obraren.surfing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.surfing.ads.AdEventListener;
import app.surfing.ads.CloseClickListener;
import app.surfing.ads.ImageLoadListener;
import app.surfing.ads.PosterListener;
import app.surfing.ads.ReplayClickListener;

/**
 * End card shown after the video: app icon and name, poster, a call-to-action, replay and close.
 * clickListener gets close (onClose), replay (onLoaded), icon loaded/failed (onStart/onRequested)
 * and poster loaded/failed.
 */
public class AdPosterView extends LinearLayout {
    /**
     * Adds the poster outcome to the four AdEventListener calls, so one object receives both the
     * button events and the image results.
     */
    public interface Callback extends AdEventListener {
        void onPostersLoaded();

        void onPostersFailed();
    }

    /** True until the image outcome has been reported once. */
    public boolean enabled = true;
    /**
     * isReady checks these two; the card counts as ready only when both are non-null.
     */
    public Drawable posterDrawable;
    public Drawable iconDrawable;
    /**
     * Null until the host assigns it.
     */
    public Callback clickListener;
    public final ImageView iconView;
    public final TextView appNameView;
    public final ImageView posterView;
    public final Button actionButton;
    public final Button replayButton;
    public final Button closeButton;

    public AdPosterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The close button is added first, so it sits at the top of the stack.
        closeButton = new Button(context);
        closeButton.setText(R.string.SurfingAdSdk_Close);
        closeButton.setOnClickListener(new CloseClickListener(this));
        addView(closeButton);
        iconView = new ImageView(context);
        addView(iconView);
        appNameView = new TextView(context);
        addView(appNameView);
        posterView = new ImageView(context);
        addView(posterView);
        // No click listener is set here; the host attaches one to the call-to-action.
        actionButton = new Button(context);
        actionButton.setText(R.string.SurfingAdSdk_Install);
        addView(actionButton);
        replayButton = new Button(context);
        replayButton.setText(R.string.SurfingAdSdk_Replay);
        replayButton.setOnClickListener(new ReplayClickListener(this));
        addView(replayButton);
    }

    /**
     * Returns false if either image is missing; for example, an icon that loaded with a poster
     * that failed gives false.
     */
    public boolean isReady() {
        return posterDrawable != null && iconDrawable != null;
    }

    /**
     * The name is shown at once. A null or empty URL skips that Glide request, so no outcome for
     * that image reaches the listeners.
     */
    public void bind(String appName, String iconUrl, String posterUrl) {
        appNameView.setText(appName);
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(getContext()).load(iconUrl).listener(new ImageLoadListener(this)).into(iconView);
        }
        if (!TextUtils.isEmpty(posterUrl)) {
            Glide.with(getContext()).load(posterUrl).listener(new PosterListener(this)).into(posterView);
        }
    }
}
