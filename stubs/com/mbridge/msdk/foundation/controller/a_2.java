/* Stand-in for the Mintegral (MBridge) SDK: internal SDK controller singleton (e() instance, h() app id). */
package com.mbridge.msdk.foundation.controller;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    public String appId = "";

    public static a_2 e() { return INSTANCE; }

    public String h() { return appId; }
}
