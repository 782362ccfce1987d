/*
 * Failure callback for stats uploads that logs the response JSON, which must be non-null, and does
 * nothing else.
 */
package app.surfing.ads;

import app.surfing.ads.net.NetTask;

import org.json.JSONObject;

public final class StatsFailureListener implements NetTask.FailureListener {
    public final AdStatsReporter reporter;

    @Override
    public final void onFailure(JSONObject response) {
        SurfingLog.logDebug("SurfingAdsEvent", response.toString());
    }

    public StatsFailureListener(AdStatsReporter reporter) {
        this.reporter = reporter;
    }

}
