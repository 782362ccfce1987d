/* Stand-in for the TopOn (AnyThink) ad SDK: native ad event callbacks with deeplink result. */
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeEventExListener extends ATNativeEventListener {
    void onDeeplinkCallback(ATNativeAdView view, ATAdInfo adInfo, boolean success);
}
