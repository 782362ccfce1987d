package com.obraren.shark.ad;

import com.obraren.shark.ad.source.bean.ErrorInfo;

/**
 * Callbacks of one Shark ad: load result, then the show events in the order the source reports
 * them (showed, rewarded/finished, clicked, closed).
 */
public interface AdListener {
    void onAdLoaded();

    void onAdLoadFailed(ErrorInfo errorInfo);

    void onAdShowed();

    void onAdShowFailed(ErrorInfo errorInfo);

    void onAdClicked();

    void onAdClose();

    void onAdFinished();

    void onAdRewarded();
}
