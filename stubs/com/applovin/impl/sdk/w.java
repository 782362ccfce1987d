/* Stand-in for the AppLovin MAX SDK: internal SDK logger. */
package com.applovin.impl.sdk;

import android.util.Log;

public class w {
    public void b(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
}
