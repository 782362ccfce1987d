/* Stand-in for the OpenMediation (AdTiming) SDK: entry point; keeps the user id and impression listeners. */
package com.openmediation.sdk;

import com.openmediation.sdk.bid.ImpressionDataListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OmAds {
    public static String userId;
    public static final List<ImpressionDataListener> impressionDataListeners = new CopyOnWriteArrayList<>();

    public static void setUserId(String id) { userId = id; }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        if (listener != null && !impressionDataListeners.contains(listener)) impressionDataListeners.add(listener);
    }
}
