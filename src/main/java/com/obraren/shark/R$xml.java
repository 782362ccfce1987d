/*
 * Holds one compile-time int identifier for an XML resource, read through the class name.
 */
package com.obraren.shark;

public final class R$xml {
    public static final int util_code_provider_paths = 2131951622;

    private R$xml() {
    }
}
