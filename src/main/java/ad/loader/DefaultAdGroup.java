/*
 * Decides one bidding round: each loader result reaches handleLoadResult, which keeps the best
 * ready loader at head and decides when the group as a whole has loaded or failed. The outcome
 * goes to the worker and then the outer listener, after pending main-thread handler work is
 * cleared. Show, click, close and reward events are only relayed to the listener.
 */
package ad.loader;

import android.os.Handler;
import android.os.Looper;

import ad.sdk.loader.base.AdLoaderBase;

import com.obraren.shark.ad.source.bean.ErrorInfo;

import app.util.ImageLoaderUtils;

public class DefaultAdGroup extends AdGroup {
    /**
     * Bound to the main looper; both outcome callbacks clear everything still pending on it.
     */
    public final Handler handler;

    public DefaultAdGroup(AdGroupConfig config) {
        super(config);
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public AdLoaderBase getCurrentLoader() {
        // Before the group has loaded, the second loader is current: for A→B→C that is B, and
        // afterwards it is A; an empty list gives null.
        if (hasLoaded && head != null) {
            return head;
        } else
            return head != null ? head.lowerLoader : null;
    }


    /**
     * Tells each finished, ready loader other than head that it lost to head, then logs the winner
     * and the best other price. Callers set hasLoaded first, so getCurrentLoader returns head
     * here.
     */
    public final void logBiddingResult() {
        if (head == null)
            return;

        for (AdLoaderBase tmp = head; tmp != null; tmp = tmp.lowerLoader) {
            if (tmp.finished && tmp.adReady && tmp != head)
                tmp.onLossBidding(head);
        }

        AdLoaderBase latestLoader = getCurrentLoader();
        AdLoaderBase twoLoader = null;
        // With head A winning and B at 3 and C at 4 both ready, C is picked; ties keep the earlier
        // loader because the comparison is strict.
        for (AdLoaderBase tmp = head; tmp != null; tmp = tmp.lowerLoader) {
            if (tmp != latestLoader
                    && tmp.finished
                    && tmp.adReady
                    && (twoLoader == null || tmp.getEcpm() > twoLoader.getEcpm())) {
                twoLoader = tmp;
            }
        }

        if (twoLoader != null) {
            ImageLoaderUtils.logDebug("AD_LOADER",
                    "SOURCE_TYPE：" + latestLoader.source.getSourceType().getName()
                    + "，adPlacementId：" + latestLoader.adUnitId
                    + " SUCCESSFUL BIDDING，ECPM："
                    + latestLoader.getEcpm()
                    + "，TWO PRICE："
                    + twoLoader.source.getSourceType().getName()
                    + "，TWO PRICE adPlacementId：" + twoLoader.adUnitId
                    + "，ECPM：" + twoLoader.getEcpm());
        } else {
            ImageLoaderUtils.logDebug("AD_LOADER",
                    "SOURCE_TYPE："
                    + latestLoader.source.getSourceType().getName()
                    + "，adPlacementId："
                    + latestLoader.adUnitId
                    + " SUCCESSFUL BIDDING，ECPM："
                    + latestLoader.getEcpm()
                    + "，HAS NO TWO PRICE");
        }
    }

    /**
     * Returns the finished, ready loader with the greatest eCPM, the one nearer head on ties, or
     * null when none is ready.
     */
    public final AdLoaderBase getHighestLoader() {
        AdLoaderBase highest = null;
        if (head == null)
            return null;

        for (AdLoaderBase tmp = head; tmp != null; tmp = tmp.lowerLoader) {
            if (tmp.finished && tmp.adReady && (highest == null || tmp.getEcpm() > highest.getEcpm())) {
                highest = tmp;
            }
        }

        return highest;
    }


    /**
     * Called by the result tasks with one loader's outcome. Success moves the best finished, ready
     * loader to head and reports the group loaded once every loader left in the list has reported;
     * failure first drops the loader.
     */
    public final void handleLoadResult(final AdLoaderBase ad) {
        if (ad.adReady) {
            AdLoaderBase highest = this.getHighestLoader();
            if (highest != null) {
                ImageLoaderUtils.logInfo("AD_LOADER",
                        "loaded from the current group AdLoader pick the highest value AdLoader，ADRevenue："
                        + highest.getEcpm()
                );
                // Unlinked so it can be relinked in front: A→B→C with C best becomes C→A→B.
                this.removeLoader(highest);
                // Move the highest-value loader to the head of the list
                if (highest != this.head) {
                    this.removeLoader(highest);
                    AdLoaderBase oldHead = this.head;
                    if (oldHead != null) {
                        oldHead.upperLoader = highest;
                        highest.lowerLoader = oldHead;
                    }
                    this.head = highest;
                    highest.callback = this;
                }
            }

            // The result tasks set loadStarted before calling here, so this checks that every
            // remaining loader has reported.
            boolean allStarted = true;
            for (AdLoaderBase t = this.head; t != null; t = t.lowerLoader) {
                if (!t.loadStarted) {
                    allStarted = false;
                    break;
                }
            }
            if (allStarted) {
                this.hasLoaded = true;
                this.logBiddingResult();
                this.onAdLoaded();
            } else {
                ImageLoaderUtils.logInfo("AD_LOADER", "current group has other AdLoader un has load");
            }
        } else {
            this.removeLoader(ad);
            boolean allStarted = true;
            for (AdLoaderBase t = this.head; t != null; t = t.lowerLoader) {
                if (!t.loadStarted) {
                    allStarted = false;
                    break;
                }
            }
            // After any success, head is the best ready loader, so the group loads when the last
            // pending loader fails behind it.
            if (allStarted && this.head != null && this.head.finished && this.head.adReady) {
                this.hasLoaded = true;
                this.logBiddingResult();
                this.onAdLoaded();
            } else {
                // Once loaded, later failures report nothing. Otherwise failure needs every
                // remaining loader to be finished and not ready; when every loader has failed, the
                // list is empty, the check passes and failure 500 fires.
                boolean allFailed = !this.hasLoaded;
                if (allFailed) {
                    for (AdLoaderBase tmp = this.head; tmp != null; tmp = tmp.lowerLoader) {
                        if (!tmp.finished || tmp.adReady) {
                            allFailed = false;
                            break;
                        }
                    }
                }

                if (allFailed) {
                    ImageLoaderUtils.logInfo("AD_LOADER", "FAILED TO LOAD ALL");
                    this.onAdLoadFailed(new ErrorInfo(500, "all ad load faid"));
                }
            }
        }
    }


    @Override
    public void onAdLoaded() {
        // Success goes to the worker with a default ErrorInfo before the listener; a null worker
        // or listener is skipped.
        this.handler.removeCallbacksAndMessages(null);
        ErrorInfo errorInfo = ErrorInfo.createDefault();
        if (config.adWorker != null) {
            config.adWorker.reportRequestResult(config.placementId, errorInfo);

        }
        if (config.listener != null)
            config.listener.onAdLoaded();
    }

    @Override
    public void onAdLoadFailed(ErrorInfo error) {
        this.handler.removeCallbacksAndMessages(null);
        if (config.adWorker != null) {
            config.adWorker.reportRequestResult(config.placementId, error);
        }
        if (config.listener != null)
            config.listener.onAdLoadFailed(error);
    }


    @Override
    public void onAdShowed() {
        // Relayed to the listener only, never to the worker.
        if (config.listener != null)
            config.listener.onAdShowed();
    }

    @Override
    public void onAdClicked() {
        if (config.listener != null)
            config.listener.onAdClicked();
    }

    @Override
    public void onAdClose() {
        if (config.listener != null)
            config.listener.onAdClose();
    }

    @Override
    public void onAdShowFailed(ErrorInfo error) {
        if (config.listener != null)
            config.listener.onAdShowFailed(error);
    }

    @Override
    public void onAdFinished() {
        if (config.listener != null)
            config.listener.onAdFinished();
    }

    @Override
    public void onAdRewarded() {
        if (config.listener != null)
            config.listener.onAdRewarded();
    }
}
