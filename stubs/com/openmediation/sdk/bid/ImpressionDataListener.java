/* Stand-in for the OpenMediation (AdTiming) SDK: impression-level revenue callback. */
package com.openmediation.sdk.bid;

public interface ImpressionDataListener {
    void onImpression(String adNetworkName, String placementId, double revenue);
}
