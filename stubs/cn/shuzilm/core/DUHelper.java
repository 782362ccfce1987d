// Stands in for the Shumeng device-id SDK: remembers the key it was started with.
package cn.shuzilm.core;

import android.content.Context;

public class DUHelper {
    public static String appKey;

    public static void n(Context context, String key) {
        appKey = key;
    }
}
