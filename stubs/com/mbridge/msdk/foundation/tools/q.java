/* Stand-in for the Mintegral (MBridge) SDK: internal logger. */
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public class q {
    public static void a(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }

    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
}
