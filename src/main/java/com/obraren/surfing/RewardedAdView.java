/*
 * Stacks the rewarded ad in a RelativeLayout: a full-size video surface, the logo at the bottom,
 * the countdown at the top right, and the end card above them, starting as GONE. startPlayback
 * wires the end card's callback to an AdEventListenerWrapper, binds the card's images and starts
 * the video with listeners that report to the RewardedAd. From the card, close reaches ad.onClosed
 * and replay hides the card and restarts the video from zero. The call-to-action reports a click
 * and opens the click URL.
 */
package com.obraren.surfing;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ad.rewarded.PlayerBufferingListener;
import ad.rewarded.PlayerErrorListener;
import ad.rewarded.PrepareListener;
import ad.rewarded.RewardedAd;
import app.surfing.ads.AdController;
import app.surfing.ads.AdEventListener;
import app.surfing.ads.AdEventListenerWrapper;
import app.surfing.ads.PlayerCompletionListener;
import app.surfing.ads.PlayerProgressListener;
import app.surfing.ads.SurfingLog;

/**
 * Full-screen rewarded ad: the video with a countdown and the logo; when the video ends, the end
 * card (AdPosterView) replaces it. Its parent must be a RelativeLayout (AdEventListenerWrapper).
 */
public class RewardedAdView extends RelativeLayout implements AdController {
    /**
     * The ad supplies the video, name and image URLs, and it receives the playback, click and
     * close reports.
     */
    public final RewardedAd ad;
    public final VideoSurfaceView mediaContainer;
    public final AdPosterView posterContainer;
    public final TextView logoView;
    public final TextView countdownView;

    public RewardedAdView(Context context, RewardedAd ad) {
        super(context);
        this.ad = ad;
        mediaContainer = new VideoSurfaceView(context);
        addView(mediaContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        logoView = new TextView(context);
        logoView.setText(R.string.SurfingAdSdk_Logo);
        LayoutParams logo = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logo.addRule(ALIGN_PARENT_BOTTOM);
        addView(logoView, logo);
        countdownView = new TextView(context);
        LayoutParams countdown = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countdown.addRule(ALIGN_PARENT_TOP);
        countdown.addRule(ALIGN_PARENT_RIGHT);
        addView(countdownView, countdown);
        // The card is added last, so it draws over the video, logo and countdown once it is made
        // visible.
        posterContainer = new AdPosterView(context);
        posterContainer.setVisibility(GONE);
        addView(posterContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The call-to-action is handled here rather than inside AdPosterView.
        posterContainer.actionButton.setOnClickListener(v -> openClickUrl());
    }

    @Override
    public void startPlayback() {
        // The wrapper is built with this view. Its listener maps close to ad.onClosed and loaded
        // to replay, and it only logs the icon outcomes.
        final AdEventListenerWrapper events = new AdEventListenerWrapper(this, new AdEventListener() {
            @Override
            public void onClose() {
                ad.onClosed();
            }

            @Override
            public void onStart() {
                SurfingLog.logDebug("RewardedAdView", "icon ready");
            }

            @Override
            public void onLoaded() {
                replay();
            }

            @Override
            public void onRequested() {
                SurfingLog.logDebug("RewardedAdView", "icon failed");
            }
        });
        // Forwards the four AdEventListener calls to the wrapper, so close, replay and icon
        // results take one path; poster results are only logged.
        posterContainer.clickListener = new AdPosterView.Callback() {
            @Override
            public void onPostersLoaded() {
                SurfingLog.logDebug("RewardedAdView", "posters ready");
            }

            @Override
            public void onPostersFailed() {
                SurfingLog.logDebug("RewardedAdView", "posters failed");
            }

            @Override
            public void onClose() {
                events.onClose();
            }

            @Override
            public void onStart() {
                events.onStart();
            }

            @Override
            public void onLoaded() {
                events.onLoaded();
            }

            @Override
            public void onRequested() {
                events.onRequested();
            }
        };
        // Runs after clickListener is set, so image outcomes have a receiver.
        posterContainer.bind(ad.getAppName(), ad.getIconUrl(), ad.getPosterUrl());
        onSourceRequested();
        // The countdown shows whole seconds left. For example, a duration of 30000 and a position
        // of 12500 give 17500 / 1000 = 17, and a negative value shows 0. The update is posted
        // because progress arrives on the timer's thread.
        mediaContainer.play(ad.getVideoUrl(), new PrepareListener(ad), new PlayerBufferingListener(ad),
                new PlayerErrorListener(ad),
                new PlayerCompletionListener(this, mp -> onPlayFinished()),
                new PlayerProgressListener(this, (MediaPlayer mp, int position, int duration) ->
                        post(() -> countdownView.setText(String.valueOf(Math.max(0, (duration - position) / 1000))))));
    }

    /**
     * If the player has been released, mediaContainer.replay returns without playing, though the
     * video layers are still shown.
     */
    private void replay() {
        posterContainer.setVisibility(GONE);
        mediaContainer.setVisibility(VISIBLE);
        logoView.setVisibility(VISIBLE);
        mediaContainer.replay();
    }

    /**
     * Reached through the completion listener passed to play.
     */
    @Override
    public void onPlayFinished() {
        ad.onVideoCompleted();
    }

    @Override
    public void onSourceRequested() {
        SurfingLog.logDebug("RewardedAdView", "video requested");
    }

    @Override
    public void onLoaded() {
        SurfingLog.logDebug("RewardedAdView", "video loaded");
    }

    @Override
    public View getAdView() {
        return this;
    }

    /**
     * The click is reported before the URL check, so it counts even when the URL is empty.
     * NEW_TASK is added to the intent, and a failed start is logged instead of thrown.
     */
    private void openClickUrl() {
        ad.onClicked();
        String url = ad.getClickUrl();
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (RuntimeException e) {
            SurfingLog.logDebug("RewardedAdView", "no browser for " + url);
        }
    }

    /**
     * Stops the progress timer and frees the player; SurfingAdsActivity calls it from onDestroy.
     */
    public void release() {
        mediaContainer.release();
    }
}
