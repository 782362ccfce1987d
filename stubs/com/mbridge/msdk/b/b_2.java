/* Stand-in for the Mintegral (MBridge) SDK: internal source of per-app settings; b(appId) gives the app's setting. */
package com.mbridge.msdk.b;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    private final Map<String, a_2> settings = new HashMap<>();

    public a_2 b(String appId) {
        a_2 s = settings.get(appId);
        if (s == null) {
            s = new a_2(appId);
            settings.put(appId, s);
        }
        return s;
    }
}
