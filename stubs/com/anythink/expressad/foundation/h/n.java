/* Stand-in for the TopOn (AnyThink) ad SDK: internal logger. */
package com.anythink.expressad.foundation.h;

import android.util.Log;

public class n {
    public static void a(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
}
