// Stands in for the ad SDK's start-up parameters (built in UnityPlayerApplication.onCreate).
package com.obraren.sceneadsdk.adcore.core;

import thirdparty.scenead.sdk.adcore.ad.shumeng.ShumengInitListener;
import thirdparty.scenead.sdk.adcore.ad.source.AdInstance;

public final class SceneAdParams {
    private boolean debug;
    private int netMode;
    private String prdid;
    private String channel;
    private String shuMengAppKey;
    private boolean enableInnerTrack;
    private String ironSourceAppKey;
    private String ascribeKey;
    private String taAppID;
    private String appName;
    private AdInstance.AdNetwork adSource;
    private String topOnAppId;
    private String topOnAppKey;
    private String customHost;
    private boolean needRequestIMEI;
    private String sharkAppId;
    private String activityChannel;
    private int flags;
    private ShumengInitListener shumengInitListener;

    public static Builder builder() {
        return new Builder();
    }

    public boolean isDebug() { return debug; }
    public int getNetMode() { return netMode; }
    public String getPrdid() { return prdid; }
    public String getChannel() { return channel; }
    public String getShuMengAppKey() { return shuMengAppKey; }
    public boolean isEnableInnerTrack() { return enableInnerTrack; }
    public String getIronSourceAppKey() { return ironSourceAppKey; }
    public String getAscribeKey() { return ascribeKey; }
    public String getTaAppID() { return taAppID; }
    public String getAppName() { return appName; }
    public AdInstance.AdNetwork getAdSource() { return adSource; }
    public String getTopOnAppId() { return topOnAppId; }
    public String getTopOnAppKey() { return topOnAppKey; }
    public String getCustomHost() { return customHost; }
    public boolean isNeedRequestIMEI() { return needRequestIMEI; }
    public String getSharkAppId() { return sharkAppId; }
    public String getActivityChannel() { return activityChannel; }
    public void setActivityChannel(String activityChannel) { this.activityChannel = activityChannel; }
    public int getFlags() { return flags; }
    public ShumengInitListener getShumengInitListener() { return shumengInitListener; }

    public static final class Builder {
        private final SceneAdParams p = new SceneAdParams();

        public Builder isDebug(boolean v) { p.debug = v; return this; }
        public Builder netMode(int v) { p.netMode = v; return this; }
        public Builder prdid(String v) { p.prdid = v; return this; }
        public Builder channel(String v) { p.channel = v; return this; }
        public Builder shuMengAppKey(String v) { p.shuMengAppKey = v; return this; }
        public Builder enableInnerTrack(boolean v) { p.enableInnerTrack = v; return this; }
        public Builder ironSourceAppKey(String v) { p.ironSourceAppKey = v; return this; }
        public Builder ascribeKey(String v) { p.ascribeKey = v; return this; }
        public Builder taAppID(String v) { p.taAppID = v; return this; }
        public Builder appName(String v) { p.appName = v; return this; }
        public Builder adSource(AdInstance.AdNetwork v) { p.adSource = v; return this; }
        public Builder sharkAppId(String v) { p.sharkAppId = v; return this; }
        public Builder topOnAppId(String v) { p.topOnAppId = v; return this; }
        public Builder topOnAppKey(String v) { p.topOnAppKey = v; return this; }
        public Builder customHost(String v) { p.customHost = v; return this; }
        public Builder needRequestIMEI(boolean v) { p.needRequestIMEI = v; return this; }
        public SceneAdParams build() { return p; }
    }
}
