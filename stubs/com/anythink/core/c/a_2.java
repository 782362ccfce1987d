/* Stand-in for the TopOn (AnyThink) ad SDK: internal per-app setting. */
package com.anythink.core.c;

public class a_2 {
    public final String appId;

    public a_2(String appId) { this.appId = appId; }
}
