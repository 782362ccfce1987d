/*
 * Carries the inputs of one ad load from the caller to an adapter's load.
 */
package sdk.ad.core;

import android.app.Activity;

import sdk.ad.core.model.AdInstance;

/**
 * One ad request: where (activity, placement), what (format) from which network, for which scene.
 */
public class AdRequest {
    public final Activity activity;
    public final String placementId;
    /**
     * Passed along as is; the adapters here do not read it.
     */
    public final Object extra;
    public final AdInstance.AdFormat format;
    public final AdInstance.AdNetwork network;
    /**
     * The only mutable field, so a request's scene can change after it is built, while the rest
     * stay fixed.
     */
    public String scene;

    public AdRequest(Activity activity, String placementId, Object extra, AdInstance.AdFormat format,
                     AdInstance.AdNetwork network, String scene) {
        this.activity = activity;
        this.placementId = placementId;
        this.extra = extra;
        this.format = format;
        this.network = network;
        this.scene = scene;
    }
}
