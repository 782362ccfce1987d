/* Stand-in for the TopOn (AnyThink) ad SDK: one loaded native ad. Rendering calls the app's
 * renderer; the impression is reported when the app tracks it manually, or at prepare otherwise;
 * a click on a registered view reports a click. */
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {
    private final CustomNativeAd material;
    private final ATAdInfo adInfo;
    private ATNativeEventListener listener;
    private ATNativeAdView adView;
    private boolean manualImpression;
    private boolean impressed;
    private boolean destroyed;
    private boolean videoMute;
    private boolean paused;

    public NativeAd(CustomNativeAd material, ATAdInfo adInfo) {
        this.material = material;
        this.adInfo = adInfo;
    }

    public void setNativeEventListener(ATNativeEventListener listener) { this.listener = listener; }

    public void setManualImpressionTrack(boolean manual) { this.manualImpression = manual; }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer renderer) {
        if (destroyed) throw new IllegalStateException("native ad destroyed");
        adView = view;
        View content = renderer.createView(view.getContext(), adInfo.getNetworkFirmId());
        renderer.renderAdView(content, material);
        view.removeAllViews();
        view.addView(content);
    }

    public void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams logoParams) {
        adView = view;
        View.OnClickListener click = v -> {
            if (listener != null && !destroyed) listener.onAdClicked(adView, adInfo);
        };
        if (clickViews != null && !clickViews.isEmpty()) {
            for (View v : clickViews) v.setOnClickListener(click);
        } else {
            view.setOnClickListener(click);
        }
        // Here the impression fires during prepare, whereas TopOn waits until the ad view is
        // actually visible on screen.
        if (!manualImpression) impress();
    }

    public void manualImpressionTrack() { impress(); }

    private void impress() {
        if (impressed || destroyed || adView == null) return;
        impressed = true;
        if (listener != null) listener.onAdImpressed(adView, adInfo);
    }

    /**
     * Mute and pause are only stored flags here; no video plays and the video callbacks never
     * fire.
     */
    public void setVideoMute(boolean mute) { videoMute = mute; }

    public boolean isVideoMute() { return videoMute; }

    public void onPause() { paused = true; }

    public void onResume() { paused = false; }

    public boolean isPaused() { return paused; }

    public void destory() {
        destroyed = true;
        listener = null;
    }
}
