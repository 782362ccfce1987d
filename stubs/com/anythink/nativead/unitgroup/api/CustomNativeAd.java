/* Stand-in for the TopOn (AnyThink) ad SDK: the material of a native ad. */
package com.anythink.nativead.unitgroup.api;

/**
 * Holds only four texts; TopOn's class also carries image urls and more.
 */
public class CustomNativeAd {
    private final String title;
    private final String descriptionText;
    private final String callToActionText;
    private final String adFrom;

    public CustomNativeAd(String title, String descriptionText, String callToActionText, String adFrom) {
        this.title = title;
        this.descriptionText = descriptionText;
        this.callToActionText = callToActionText;
        this.adFrom = adFrom;
    }

    public String getTitle() { return title; }

    public String getDescriptionText() { return descriptionText; }

    public String getCallToActionText() { return callToActionText; }

    public String getAdFrom() { return adFrom; }
}
