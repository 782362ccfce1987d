/*
 * Ends a group's wait: marks it timed out so the result tasks ignore later results, then reports
 * success if any loader already holds a ready ad, or failure 501 otherwise.
 */
package ad.loader;

import com.obraren.shark.ad.source.bean.ErrorInfo;

import app.util.ImageLoaderUtils;

public final class LoadTimeoutTask implements Runnable {
    public final DefaultAdGroup group;

    public LoadTimeoutTask(DefaultAdGroup group) {
        this.group = group;
    }

    @Override
    public final void run() {
        group.timedOut = true;
        // hasLoaded ends true only if such a ready loader exists.
        group.hasLoaded = false;
        if (group.getHighestLoader() != null) {
            group.hasLoaded = true;
            group.onAdLoaded();
        } else {
            ImageLoaderUtils.logInfo("AD_LOADER", "current group has timeout");
            group.onAdLoadFailed(new ErrorInfo(501, "load ad timeout"));
        }
    }
}
