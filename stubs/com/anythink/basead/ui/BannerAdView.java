/* Stand-in for the TopOn (AnyThink) ad SDK: internal banner view of its own ads. */
package com.anythink.basead.ui;

import android.content.Context;
import android.widget.RelativeLayout;

public class BannerAdView extends RelativeLayout {
    public BannerAdView(Context context) {
        super(context);
    }
}
