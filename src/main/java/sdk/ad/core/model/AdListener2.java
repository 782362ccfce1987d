package sdk.ad.core.model;

/**
 * Events of one mediated ad: load result, then show, video complete, reward, click and close (or a
 * show error). onAdClick2 and onAdEndCard are secondary click and end-card events.
 */
public interface AdListener2 {
    void onAdError(int code, String errMsg);

    void onAdShowError(int code, String errMsg);

    void onAdLoad(AdInstance adInstance);

    void onAdClose();

    void onAdShow();

    void onAdVideoComplete();

    void onUserEarnedReward();

    void onAdClick();

    void onAdClick2();

    void onAdEndCard();
}
