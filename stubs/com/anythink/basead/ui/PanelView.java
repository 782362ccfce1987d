/* Stand-in for the TopOn (AnyThink) ad SDK: internal panel view of its own ads. */
package com.anythink.basead.ui;

import android.content.Context;
import android.widget.RelativeLayout;

public class PanelView extends RelativeLayout {
    public PanelView(Context context) {
        super(context);
    }
}
