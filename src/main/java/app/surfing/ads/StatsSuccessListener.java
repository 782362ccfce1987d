/*
 * Success callback for stats uploads that logs the response JSON, which must be non-null, and does
 * nothing else.
 */
package app.surfing.ads;

import app.surfing.ads.net.NetTask;

import org.json.JSONObject;

public final class StatsSuccessListener implements NetTask.SuccessListener {
    public final AdStatsReporter reporter;

    @Override
    public final void onSuccess(JSONObject response) {
        SurfingLog.logDebug("SurfingAdsEvent", response.toString());
    }

    public StatsSuccessListener(AdStatsReporter reporter) {
        this.reporter = reporter;
    }

}
