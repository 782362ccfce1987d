/*
 * Sits between an adapter and its session. Each AdListener2 event goes straight to the session's
 * own listener, and onAdShow also marks the session as shown before forwarding.
 */
package sdk.ad.core;

import sdk.ad.core.model.AdInstance;
import sdk.ad.core.model.AdListener2;

/**
 * Passes an adapter's events to its session's listener.
 */
public class AdSessionListener implements AdListener2 {
    public final AdSession session;

    public AdSessionListener(AdSession session) {
        this.session = session;
    }

    @Override
    public void onAdError(int code, String errMsg) { session.listener.onAdError(code, errMsg); }

    @Override
    public void onAdShowError(int code, String errMsg) { session.listener.onAdShowError(code, errMsg); }

    @Override
    public void onAdLoad(AdInstance adInstance) { session.listener.onAdLoad(adInstance); }

    @Override
    public void onAdClose() { session.listener.onAdClose(); }

    @Override
    public void onAdShow() {
        // Set before forwarding, so the session's listener already sees shown as true.
        // AdSession.reset clears it for the next request.
        session.shown = true;
        session.listener.onAdShow();
    }

    @Override
    public void onAdVideoComplete() { session.listener.onAdVideoComplete(); }

    @Override
    public void onUserEarnedReward() { session.listener.onUserEarnedReward(); }

    @Override
    public void onAdClick() { session.listener.onAdClick(); }

    @Override
    public void onAdClick2() { session.listener.onAdClick2(); }

    @Override
    public void onAdEndCard() { session.listener.onAdEndCard(); }
}
