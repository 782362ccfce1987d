package com.obraren.surfing;

/**
 * Settings of the Surfing video-ad SDK: its app and product ids, debug logging, the HTTPDNS account,
 * the server mode (0 test, else production) and an optional host that replaces the built-in ones.
 */
public class SurfingAdsParams {
    private final int netMode;
    private final boolean debug;
    private final String prdId;
    private final String appId;
    private final String httpDns;
    private String host;

    public SurfingAdsParams(int netMode, boolean debug, String prdId, String appId, String httpDns) {
        this.netMode = netMode;
        this.debug = debug;
        this.prdId = prdId;
        this.appId = appId;
        this.httpDns = httpDns;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getNetMode() { return netMode; }

    public boolean isDebug() { return debug; }

    public String getPrdId() { return prdId; }

    public String getAppId() { return appId; }

    public String getHttpDns() { return httpDns; }

    /** The host setting, or null to use the built-in hosts. */
    public String getHost() { return host; }

    public void setHost(String host) { this.host = host; }

    public static class Builder {
        public String appId;
        public String prdId;
        public boolean debug;
        public String httpDns;
        public int netMode;
        public boolean enabledInternal;
    }
}
