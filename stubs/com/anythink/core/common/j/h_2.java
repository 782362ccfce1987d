/* Stand-in for the TopOn (AnyThink) ad SDK: internal resource-id lookup by name and type in the app's package. */
package com.anythink.core.common.j;

import android.content.Context;

public class h_2 {
    public static int a(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
