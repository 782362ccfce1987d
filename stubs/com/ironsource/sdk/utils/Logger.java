/* Stand-in for the IronSource SDK: internal logger. */
package com.ironsource.sdk.utils;

import android.util.Log;

public class Logger {
    public static void i(String tag, String message) { Log.i(tag, String.valueOf(message)); }
}
