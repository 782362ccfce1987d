/* Stand-in for the Mintegral (MBridge) SDK: internal per-app setting. */
package com.mbridge.msdk.b;

public class a_2 {
    public final String appId;

    public a_2(String appId) { this.appId = appId; }
}
