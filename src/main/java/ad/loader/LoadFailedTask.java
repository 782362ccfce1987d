/*
 * Delivers one loader's failed load to its group: the loader is marked started and, unless the
 * group has timed out, passed to handleLoadResult, which drops it from the list.
 */
package ad.loader;

import app.util.ImageLoaderUtils;
import ad.sdk.loader.base.AdLoaderBase;

public final class LoadFailedTask implements Runnable {
    public final AdGroup group;
    public final AdLoaderBase ad;

    public LoadFailedTask(AdGroup group, AdLoaderBase ad) {
        this.group = group;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // Each loader reports its result only once
        if (!ad.resultHandled) {
            ad.loadStarted = true;
            DefaultAdGroup defaultGroup = (DefaultAdGroup) group;
            if (!defaultGroup.timedOut) {
                ImageLoaderUtils.logInfo("AD_LOADER",
                        String.format("placementId：%s，type：%s FAILED TO LOAD", ad.getBidId(), ad.source.getSourceType()));
                defaultGroup.handleLoadResult(ad);
            }
            // The flag is shared with LoadSuccessTask, so whichever task runs first for a loader
            // is the only one that acts.
            ad.resultHandled = true;
        }
    }
}
