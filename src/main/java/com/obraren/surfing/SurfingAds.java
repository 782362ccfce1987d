package com.obraren.surfing;

/**
 * Entry class of the in-house Surfing video-ad SDK. SourceRegistry probes for it by name to decide
 * whether the SURFING source is available.
 */
public final class SurfingAds {
    public static final String SDK_VERSION = "1.0.0.5";

    private SurfingAds() {
    }
}
