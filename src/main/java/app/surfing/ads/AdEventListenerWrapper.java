/*
 * Forwards each ad event to an optional inner listener. On close it also finishes the
 * SurfingAdsActivity that hosts the ad view. The other three events only forward, and do nothing
 * when the listener is null.
 */
package app.surfing.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.obraren.surfing.RewardedAdView;
import com.obraren.surfing.coer.SurfingAdsActivity;

public class AdEventListenerWrapper implements AdEventListener {
    @Override
    public void onClose() {
        if (this.listener != null) {
            this.listener.onClose();
        }

        // The inner listener runs before the activity is finished. The ad view's parent is cast to
        // RelativeLayout, so the view must sit directly in one. When the view has no parent,
        // nothing is finished.
        View parent = this.adView;
        parent = (RelativeLayout) parent.getParent();
        if (parent != null) {
            Context context = parent.getContext();
            if (context instanceof SurfingAdsActivity) {
                ((SurfingAdsActivity) context).finish();
            }
        }
    }

    @Override
    public void onStart() {

        if (this.listener != null) {
            this.listener.onStart();
        }

    }

    @Override
    public void onLoaded() {
        if (this.listener != null) {
            this.listener.onLoaded();
        }

    }

    @Override
    public void onRequested() {
        if (this.listener != null) {
            this.listener.onRequested();
        }
    }

    public final AdEventListener listener;

    public final RewardedAdView adView;

    public AdEventListenerWrapper(RewardedAdView adView, AdEventListener adEventListener) {
        this.adView = adView;
        this.listener = adEventListener;
    }
}
