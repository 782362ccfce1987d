/* Stand-in for the AppLovin MAX SDK: SDK settings. */
package com.applovin.sdk;

public class AppLovinSdkSettings {
    private boolean verboseLogging;

    public void setVerboseLogging(boolean verbose) { verboseLogging = verbose; }

    public boolean isVerboseLoggingEnabled() { return verboseLogging; }
}
