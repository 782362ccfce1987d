/* Stand-in for the AppLovin MAX SDK: configuration handed to the init listener. */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    private final String countryCode;

    public AppLovinSdkConfiguration(String countryCode) { this.countryCode = countryCode; }

    public String getCountryCode() { return countryCode; }
}
