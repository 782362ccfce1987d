/* Stand-in for the IronSource SDK: impression-level revenue callback. */
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
    void onImpressionSuccess(ImpressionData impressionData);
}
