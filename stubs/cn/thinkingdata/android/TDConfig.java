// Stands in for ThinkingData's SDK configuration class. Its presence is what the Shark tracker's
// class check looks for before it reports through ThinkingData.
package cn.thinkingdata.android;

public class TDConfig {
    public final String appId;
    public final String serverUrl;

    public TDConfig(String appId, String serverUrl) {
        this.appId = appId;
        this.serverUrl = serverUrl;
    }
}
