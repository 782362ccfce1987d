/*
 * Plays one video at a time. play frees any earlier player, creates a MediaPlayer, stores the
 * progress listener and attaches adapters that get this view and the ad's listeners, then prepares
 * asynchronously. startRendering attaches the surface when it is valid, starts playback and
 * restarts the 500 ms progress timer. replay seeks to zero and renders again. After release,
 * mediaPlayer is null, so startRendering and replay do nothing.
 */
package com.obraren.surfing;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.Timer;

import app.surfing.ads.BufferingListener;
import app.surfing.ads.ErrorListener;
import app.surfing.ads.PlayerPreparedListener;
import app.surfing.ads.ProgressTimerTask;

/**
 * Plays the ad video with a MediaPlayer on this surface. Playback starts once the player is
 * prepared (PlayerPreparedListener); progress is reported every 500 ms by ProgressTimerTask.
 */
public class VideoSurfaceView extends SurfaceView {
    /** Buffering listener of the ad (PlayerBufferingListener). */
    public interface Callbacks {
    }

    public interface CompletionListener {
        void onCompletion(MediaPlayer mediaPlayer);
    }

    /** Error listener of the ad (PlayerErrorListener). */
    public interface Renderer {
    }

    /** Prepared listener of the ad (PrepareListener). */
    public interface Tracker {
    }

    /** Playback progress, on the timer's thread. */
    public interface VideoSizeListener {
        void onProgress(MediaPlayer mediaPlayer, int position, int duration);
    }

    /**
     * Null before the first play and after release; every method that uses it checks for null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Holds the progress listener passed to play.
     */
    public VideoSizeListener sizeListener;
    /**
     * Set by the size-changed callback; 0 until the player first reports a size.
     */
    public int videoWidth;
    public int videoHeight;
    /** True while the view waits for a prepared player to start rendering. */
    public boolean released;
    /**
     * At most one timer runs, because stopProgress cancels the old one before a new one is made.
     */
    private Timer progressTimer;

    public VideoSurfaceView(Context context) {
        super(context);
    }

    public void play(String url, Tracker prepared, Callbacks buffering, Renderer error,
                     CompletionListener completion, VideoSizeListener progress) {
        // Releasing first keeps a second play from leaving the previous player or its timer
        // running.
        release();
        mediaPlayer = new MediaPlayer();
        sizeListener = progress;
        released = true;
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
        });
        mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this, prepared));
        mediaPlayer.setOnBufferingUpdateListener(new BufferingListener(this, buffering));
        mediaPlayer.setOnErrorListener(new ErrorListener(this, error));
        mediaPlayer.setOnCompletionListener(new app.surfing.ads.CompletionListener(this, completion));
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            new ErrorListener(this, error).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    public void startRendering() {
        if (mediaPlayer == null) return;
        Surface surface = getHolder().getSurface();
        // Without a valid surface, playback still starts, just with no display attached.
        if (surface != null && surface.isValid()) {
            mediaPlayer.setDisplay(getHolder());
        }
        mediaPlayer.start();
        stopProgress();
        // A daemon timer with a delay of 0, so the first progress tick comes at once.
        progressTimer = new Timer("surfing-progress", true);
        progressTimer.schedule(new ProgressTimerTask(this), 0L, 500L);
    }

    /**
     * Only the timer stops; the player is kept so replay can seek back.
     */
    public void onPlayFinished() {
        stopProgress();
    }

    public void replay() {
        if (mediaPlayer == null) return;
        mediaPlayer.seekTo(0);
        startRendering();
    }

    public void release() {
        stopProgress();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void stopProgress() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }
}
