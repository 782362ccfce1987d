/*
 * Shared setup for the Shark SDK tests. start brings up the stub backend, resets the Surfing ad
 * handler, points the SDK at the backend's URL, and then initialises the SDK with product id 10086
 * and the Sensors event server. runMainUntil forwards to the backend support's polling helper, and
 * Events records AdListener callbacks for later assertions.
 */
package com.obraren.shark.ad.adworker;


import android.app.Application;

import com.obraren.shark.ad.AdListener;
import com.obraren.shark.ad.SharkSdk;
import com.obraren.shark.ad.SharkSdkParams;
import com.obraren.shark.ad.source.bean.ErrorInfo;
import com.obraren.shark.event.EventServer;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;
import stubs.server.SurfingAdHandler;

/** Starts the Shark SDK against the backend stand-in, as the app's Shark start-up does. */
public final class SharkTestSupport {
    private SharkTestSupport() {
    }

    public static void start() {
        BackendServer.start();
        SurfingAdHandler.reset();
        // Set before init, so the SDK starts with the local backend as its host.
        SharkSdk.setCustomHost(BackendServer.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // The SDK initialises once per process, like in the app.
        SharkSdk.init(new SharkSdkParams(1, app, false, "10086", "surfing_app_1", "test",
                EventServer.SENSORS, null, "US", true, null, null, "10086-user"));
    }

    public static void runMainUntil(BooleanSupplier condition) {
        app.net.request.BackendTestSupport.runMainUntil(condition);
    }

    /** Records the worker's callbacks by name, in order. */
    public static final class Events implements AdListener {
        /**
         * Callback names in arrival order; tests compare this list to whole expected lists.
         */
        public final List<String> names = new ArrayList<>();
        /**
         * Last error from a load or show failure; a later failure overwrites it.
         */
        public ErrorInfo error;

        @Override public void onAdLoaded() { names.add("loaded"); }
        @Override public void onAdLoadFailed(ErrorInfo e) { error = e; names.add("loadFailed"); }
        @Override public void onAdShowed() { names.add("showed"); }
        @Override public void onAdShowFailed(ErrorInfo e) { error = e; names.add("showFailed"); }
        @Override public void onAdClicked() { names.add("clicked"); }
        @Override public void onAdClose() { names.add("closed"); }
        @Override public void onAdFinished() { names.add("finished"); }
        @Override public void onAdRewarded() { names.add("rewarded"); }
    }
}
