/* Stand-in for the AppLovin MAX SDK: internal named setting with its default value. */
package com.applovin.impl.sdk.c;

public class b_2<T> {
    public final String key;
    public final T defaultValue;

    private b_2(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static <T> b_2<T> a(String key, T defaultValue) { return new b_2<>(key, defaultValue); }
}
