/*
 * Runs the interactive-ad placements of one screen on OkSpin. The constructor registers the
 * callbacks and user id, then either loads at once, when OkSpin is already initialised, or starts
 * init and leaves the load to onInitSuccess. load falls back to starting init when called too
 * early. Every callback is reported to the listener as one text line.
 */
package app.ad.nativead;

import android.app.Activity;

import com.spin.ok.gp.OkSpin;
import com.spin.ok.gp.SpinError;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The OkSpin interactive-ad session of the app: initialises OkSpin with the app key and user
 * (product id) and loads the placements; results go to the listener as text
 * ("init", "ready:&lt;placement&gt;", "open:&lt;placement&gt;", "close:&lt;placement&gt;", "fail:...").
 */
public class AdSession {
    public interface OKSpinListener {
        void onResult(String result);
    }

    public final Activity activity;
    public final OKSpinListener listener;
    public final String productId;
    public final String appKey;
    public final List<String> placementIds;

    public AdSession(Activity activity, OKSpinListener listener, String productId, String appKey, String... placementIds) {
        this.activity = activity;
        this.listener = listener;
        this.productId = productId;
        this.appKey = appKey;
        // A null varargs array becomes an empty list, so load's loop needs no null check.
        this.placementIds = placementIds == null ? Collections.<String>emptyList() : Arrays.asList(placementIds);
        OkSpin.setListener(new SpinCallbacks());
        OkSpin.setUserId(productId);
        // When init already happened, placements load right away; otherwise they load from
        // onInitSuccess.
        if (OkSpin.isInit()) {
            load();
        } else {
            OkSpin.initSDK(appKey);
        }
    }

    public boolean isReady(String placementId) {
        // Init is checked first, so readiness is never queried before OkSpin is initialised.
        return OkSpin.isInit() && OkSpin.isInteractiveReady(placementId);
    }

    /** Loads every placement of the session (after init; before it, init does it). */
    public void load() {
        // Called before init, load starts init instead, and the placements are loaded from
        // onInitSuccess.
        if (!OkSpin.isInit()) {
            OkSpin.initSDK(appKey);
            return;
        }
        for (String placement : placementIds) {
            // Placements that are already ready are skipped, so they are not loaded again.
            if (!OkSpin.isInteractiveReady(placement)) {
                OkSpin.loadIcon(placement);
            }
        }
    }

    private void report(String result) {
        if (listener != null) listener.onResult(result);
    }

    private final class SpinCallbacks implements OkSpin.SpinListener {
        @Override
        public void onInitSuccess() {
            report("init");
            load();
        }

        @Override
        public void onInitFailed(SpinError error) {
            report("fail:init:" + error);
        }

        @Override
        public void onIconReady(String placementId) {
            report("ready:" + placementId);
        }

        @Override
        public void onIconLoadFailed(String placementId, SpinError error) {
            // Load and open failures share the "fail:<placement>:<error>" form, with the error in
            // its string form.
            report("fail:" + placementId + ":" + error);
        }

        @Override
        public void onInteractiveOpen(String placementId) {
            report("open:" + placementId);
        }

        @Override
        public void onInteractiveOpenFailed(String placementId, SpinError error) {
            report("fail:" + placementId + ":" + error);
        }

        @Override
        public void onInteractiveClose(String placementId) {
            report("close:" + placementId);
        }
    }
}
