/* Stand-in for the TopOn (AnyThink) ad SDK: internal SDK state singleton (a() instance, n() app id). */
package com.anythink.core.common.b;

import com.anythink.core.api.ATSDK;

public class l {
    private static final l INSTANCE = new l();

    public static l a() { return INSTANCE; }

    public String n() { return ATSDK.appId; }
}
