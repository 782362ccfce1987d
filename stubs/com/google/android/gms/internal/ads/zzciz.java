// Stands in for Play services ads' internal logger (zzciz.zzh logs an error with its cause).
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzciz {
    public static void zzh(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
