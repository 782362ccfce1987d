/* Stand-in for the Chartboost SDK: internal logger. */
package com.chartboost.sdk.Libraries;

import android.util.Log;

public class CBLogging {
    public static void b(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
