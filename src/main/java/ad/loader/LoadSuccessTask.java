/*
 * Delivers one loader's successful load to its group, logging its eCPM and bid id, unless the
 * group has timed out; handleLoadResult may then reorder the list and report the group loaded.
 */
package ad.loader;

import app.util.ImageLoaderUtils;
import ad.sdk.loader.base.AdLoaderBase;

public final class LoadSuccessTask implements Runnable {
    public final AdGroup group;
    public final AdLoaderBase ad;

    public LoadSuccessTask(AdGroup group, AdLoaderBase ad) {
        this.group = group;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // Each loader reports its result only once
        if (!ad.resultHandled) {
            // Set before handleLoadResult so its all-started check counts this loader.
            ad.loadStarted = true;
            DefaultAdGroup defaultGroup = (DefaultAdGroup) group;
            if (!defaultGroup.timedOut) {
                ImageLoaderUtils.logInfo("AD_LOADER",
                        String.format("adRevenue：%s，placementId：%s，type：%s SUCCESSFULLY LOADED",
                        Double.valueOf(ad.getEcpm()), ad.getBidId(), ad.source.getSourceType()));
                defaultGroup.handleLoadResult(ad);
            }
            ad.resultHandled = true;
        }
    }
}
