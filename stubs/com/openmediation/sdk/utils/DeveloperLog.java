/* Stand-in for the OpenMediation (AdTiming) SDK: developer log. */
package com.openmediation.sdk.utils;

import android.util.Log;

public class DeveloperLog {
    public static void LogD(String message, Throwable t) { Log.d("OmAds", String.valueOf(message), t); }
}
