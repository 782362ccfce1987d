package sdk.ad.core;

import sdk.ad.core.model.AdInstance;
import sdk.ad.core.model.AdListener2;

/**
 * The session of one preloaded ad slot: its listener, the adapter chosen for its network and the
 * current request with its id and start time.
 */
public class AdSession {
    public final AdListener2 listener;
    public String sessionId;
    public AdRequest request;
    public long requestTime;
    public AdInstance adapter;
    public boolean useMediation;
    /** Whether a show was reported for the current request. */
    public boolean shown;

    public AdSession(AdListener2 listener) {
        this.listener = listener;
    }

    /** Clears the per-request state before a new request. */
    public void reset() {
        shown = false;
    }
}
