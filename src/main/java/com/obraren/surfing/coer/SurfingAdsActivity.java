/*
 * Takes the pending ad named by the intent's token, attaches itself to it, and hosts a
 * RewardedAdView in a RelativeLayout root before starting playback. If no ad is pending, it
 * finishes at once. onDestroy frees the player and reports the close.
 */
package com.obraren.surfing.coer;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obraren.surfing.RewardedAdView;

import ad.rewarded.RewardedAd;

/**
 * Full-screen host of a Surfing rewarded ad. Its root is a RelativeLayout holding the
 * RewardedAdView; leaving the activity closes the ad.
 */
public class SurfingAdsActivity extends Activity {
    private RewardedAd ad;
    private RewardedAdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = RewardedAd.takePendingShow(getIntent().getStringExtra(RewardedAd.EXTRA_TOKEN));
        // On this path both fields stay null, so onDestroy releases and reports nothing.
        if (ad == null) {
            finish();
            return;
        }
        ad.attach(this);
        RelativeLayout root = new RelativeLayout(this);
        adView = new RewardedAdView(this, ad);
        root.addView(adView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        adView.startPlayback();
    }

    @Override
    protected void onDestroy() {
        // onDestroy runs on every way of leaving, so each exit frees the player and closes the ad.
        if (adView != null) adView.release();
        if (ad != null) ad.onClosed();
        super.onDestroy();
    }
}
