package ad.base;

/**
 * Load result of a Surfing ad.
 */
public interface AdLoadListener {
    void onAdLoadSucceeded();

    void onAdLoadFailed(String placementId, int code, String msg);

    void onAdLoadClicked(String placementId);
}
