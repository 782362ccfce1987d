// Stands in for AdColony's internal log-line builder (a(text) appends and returns the builder).
package com.adcolony.sdk.a0;

public class a_2 {
    private final StringBuilder text = new StringBuilder();

    public a_2 a(String part) {
        text.append(part);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
