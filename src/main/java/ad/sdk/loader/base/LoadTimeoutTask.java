/*
 * Runnable that marks a loader as timed out. It sets timedOut2 so that late load callbacks are
 * ignored, clears adReady and sends the load report with code 501.
 */
package ad.sdk.loader.base;

import app.util.StringHelper;
import app.tracking.AdReport;
import app.util.ImageLoaderUtils;

public final class LoadTimeoutTask implements Runnable {
    public final AdLoaderBase loader;

    @Override
    public final void run() {
        AdLoaderBase adFetcher = loader;


        // Because this is set first, a load result arriving afterwards is dropped by the base
        // callbacks; finished is left as it was.
        adFetcher.timedOut2 = true;
        adFetcher.adReady = false;

        StringBuilder builder = new StringBuilder();
        builder.append(adFetcher);
        builder.append("，SourceType：");
        StringHelper.appendNameAndSuffix(adFetcher.source, builder, "，placementId：");
        ImageLoaderUtils.log("AD_LOADER", builder.append(adFetcher.adUnitId).append("，").append("load ad timeout").toString());
        AdReport report = adFetcher.reportData;
        report.resultCode = 501;
        report.resultInfo = "load ad timeout";
        report.report();
        ImageLoaderUtils.logReport(adFetcher.reportData);
    }

    public LoadTimeoutTask(AdLoaderBase adFetcher) {
        this.loader = adFetcher;

    }
}
