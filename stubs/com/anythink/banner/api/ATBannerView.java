/* Stand-in for the TopOn (AnyThink) ad SDK: banner view. A load fills it with the banner content
 * (loaded); the banner is shown once the filled view is attached to a window (show); a click on it
 * reports a click. */
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInNetwork;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private ATAdInfo adInfo;
    private boolean shown;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) { this.placementId = placementId; }

    public void setBannerAdListener(ATBannerListener listener) { this.listener = listener; }

    public void loadAd() {
        final AdError error = StandInNetwork.check(getContext(), placementId);
        StandInNetwork.post(() -> {
            if (error != null) {
                if (listener != null) listener.onBannerFailed(error);
                return;
            }
            adInfo = StandInNetwork.info(placementId, "Banner");
            shown = false;
            removeAllViews();
            TextView content = new TextView(getContext());
            content.setText("Ad " + placementId);
            content.setOnClickListener(v -> {
                if (listener != null) listener.onBannerClicked(adInfo);
            });
            addView(content);
            if (listener != null) listener.onBannerLoaded();
            showIfAttached();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showIfAttached();
    }

    private void showIfAttached() {
        if (adInfo != null && !shown && isAttachedToWindow()) {
            shown = true;
            if (listener != null) listener.onBannerShow(adInfo);
        }
    }
}
