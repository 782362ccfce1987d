/*
 * Receives beacon errors from BeaconReporter and writes each one to NetLogger as an error line of
 * the form "beacon err <code> <message>".
 */
package torvaro.net.beacon;

import app.util.StringHelper;
import torvaro.net.log.NetLogger;
import torvaro.report.BeaconReporter;

public final class BeaconErrorListener implements BeaconReporter.ErrorListener {

    @Override
    public void onError(BeaconReporter.BeaconError error) {
        NetLogger.logError(StringHelper.builderOfString("beacon err ").append(error.code).append(" ").append(error.message).toString());
    }
}
