// Stands in for the Adjust attribution SDK: keeps the session parameters and the config it was
// started with; nothing is sent.
package com.adjust.sdk;

import java.util.HashMap;
import java.util.Map;

public final class Adjust {
    public static final Map<String, String> sessionCallbackParameters = new HashMap<>();
    public static AdjustConfig config;

    private Adjust() {
    }

    public static void addSessionCallbackParameter(String key, String value) {
        sessionCallbackParameters.put(key, value);
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }
}
