// Stands in for the Adjust attribution SDK's start-up config.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public final Context context;
    public final String appToken;
    public final String environment;
    public LogLevel logLevel;
    public OnAttributionChangedListener onAttributionChangedListener;

    /**
     * Adjust's own config checks the app token and environment and logs an error for bad ones;
     * this stub stores any values.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.onAttributionChangedListener = listener;
    }
}
