/*
 * Carries the settings an app hands to SharkSdk.init. All fields are filled by one constructor and
 * have no setters, so they keep those values. Static methods supply the defaults for net mode (1),
 * event server (SENSORS) and event reporting (true), and SharkSdk returns these same defaults when
 * no params exist. SharkSdkParamsBuilder is a mutable holder with public fields. toBuilder copies
 * the current values into a new holder and flags the three defaulted fields as set.
 */
package com.obraren.shark.ad;

import android.app.Application;

import androidx.annotation.Keep;

import com.obraren.shark.event.EventServer;
import com.obraren.shark.event.thinkingdata.ThinkingAnalyticsSDKImp;

@Keep
public class SharkSdkParams {

    private Application application;

    private boolean debug;

    private String prdId;

    private String surfingAppId;

    private String channel;

    private EventServer eventServer;

    private ThinkingAnalyticsSDKImp thinkingAnalyticsSDKImp;

    private String country;

    /**
     * 是否开启事件上报
     */
    private boolean enableEventReport;

    private String afid;

    private String httpDns;

    private int netMode;

    private String userIdentifier;

    /**
     * Stores each argument as given, with no null or range checks; the last argument, userId, is
     * kept as userIdentifier.
     */
    public SharkSdkParams(int netMode,
                          Application application,
                          boolean debug,
                          String prdId,
                          String surfingAppId,
                          String channel,
                          EventServer eventServer,
                          ThinkingAnalyticsSDKImp thinkingAnalyticsSDKImp,
                          String country,
                          boolean enableEventReport,
                          String afid,
                          String httpDns,
                          String userId) {
        this.netMode = netMode;
        this.application = application;
        this.debug = debug;
        this.prdId = prdId;
        this.surfingAppId = surfingAppId;
        this.channel = channel;
        this.eventServer = eventServer;
        this.thinkingAnalyticsSDKImp = thinkingAnalyticsSDKImp;
        this.country = country;
        this.enableEventReport = enableEventReport;
        this.afid = afid;
        this.httpDns = httpDns;
        this.userIdentifier = userId;
    }

    /**
     * Private resolvers behind the public getDefault methods; each returns a constant, so the
     * default net mode is always 1.
     */
    private static int resolveDefaultNetMode() {
        return 1;
    }

    /**
     * SENSORS is also what SharkSdk.getEventServer returns before init.
     */
    private static EventServer resolveDefaultEventServer() {
        return EventServer.SENSORS;
    }

    /**
     * Event reporting defaults to on; SharkSdk.isEnableEventReport likewise returns true before
     * init.
     */
    private static boolean resolveDefaultEnableEventReport(){
        return true;
    }

    /**
     * Creates a builder for {@link SharkSdkParams SharkSdkParams}.
     */
    public static SharkSdkParamsBuilder builder() {
        return new SharkSdkParamsBuilder();
    }

    public Application getApplication() {
        return this.application;
    }

    public boolean isDebug() {
        return this.debug;
    }

    /**
     * Exposed as getPrdid; SharkSdk.getPrdId returns it, and AdWorker passes that value to each ad
     * source's init.
     */
    public String getPrdid() {
        return this.prdId;
    }

    public String getSurfingAppID() {
        return this.surfingAppId;
    }

    public String getChannel() {
        return this.channel;
    }

    public EventServer getEventServer() {
        return this.eventServer;
    }

    public ThinkingAnalyticsSDKImp getThinkingAnalyticsSDKImp() {
        return this.thinkingAnalyticsSDKImp;
    }

    public String getCountry() {
        return this.country;
    }

    public boolean isEnableEventReport() {
        return this.enableEventReport;
    }

    /**
     * SharkSdk.init copies this value into the AdConfig holder, and later reads go through
     * SharkSdk.getAfid there. This getter therefore keeps the constructor value even after
     * SharkSdk.setAfid changes the id.
     */
    public String getAFID() {
        return this.afid;
    }

    public String getHttpDns(){
        return httpDns;
    }

    public int getNetMode() {
        return netMode;
    }

    public static int getDefaultNetMode(){
        return resolveDefaultNetMode();
    }

    public static EventServer getDefaultEventServer(){
        return resolveDefaultEventServer();
    }

    public static boolean isDefaultEnableEventReport(){
        return resolveDefaultEnableEventReport();
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    /**
     * Copies every field into a fresh builder, and sets the $set flag of each of the three
     * defaulted fields to true alongside its copied value. Object fields such as the Application
     * and the analytics instance are shared, not copied.
     */
    public SharkSdkParamsBuilder toBuilder() {
        SharkSdkParamsBuilder builder = new SharkSdkParamsBuilder();
        builder.netMode = this.netMode;
        builder.netMode$set = true;
        builder.application = this.application;
        builder.debug = this.debug;
        builder.prdId = this.prdId;
        builder.surfingAppId = this.surfingAppId;
        builder.channel = this.channel;
        builder.eventServer = this.eventServer;
        builder.eventServer$set = true;
        builder.thinkingAnalyticsSDKImp = this.thinkingAnalyticsSDKImp;
        builder.country = this.country;
        builder.enableEventReport = this.enableEventReport;
        builder.enableEventReport$set = true;
        builder.afid = this.afid;
        builder.httpDns = this.httpDns;
        builder.userIdentifier = this.userIdentifier;
        return builder;
    }

    /**
     * Mutable counterpart of the params with public fields. netMode, eventServer and
     * enableEventReport each pair with a $set flag; these are the same three fields that have
     * defaults in the outer class.
     */
    public static class SharkSdkParamsBuilder {

        public int netMode;
        public boolean netMode$set;
        public Application application;
        public boolean debug;
        public String prdId;
        public String surfingAppId;
        public String channel;
        public EventServer eventServer;
        public boolean eventServer$set;
        public ThinkingAnalyticsSDKImp thinkingAnalyticsSDKImp;
        public String country;
        /**
         * 是否开启事件上报
         */
        public boolean enableEventReport;
        public boolean enableEventReport$set;
        public String afid;

        public String httpDns;

        public String userIdentifier;

        /**
         * Prints every field as currently held, set or not. Its labels follow the getter names
         * (isDebug, prdid, AFID), and the three defaulted fields carry a $value suffix.
         */
        public String toString() {
            return "SharkSdkParams.SharkSdkParamsBuilder(" +
                    "netMode$value=" + this.netMode +
                    ", application=" + this.application +
                    ", isDebug=" + this.debug +
                    ", prdid=" + this.prdId +
                    ", surfingAppID=" + this.surfingAppId +
                    ", channel=" + this.channel +
                    ", eventServer$value=" + this.eventServer +
                    ", thinkingAnalyticsSDKImp=" + this.thinkingAnalyticsSDKImp +
                    ", country=" + this.country +
                    ", isEnableEventReport$value=" + this.enableEventReport +
                    ", AFID=" + this.afid +
                    ", httpDns=" + this.httpDns +
                    ", userIdentifier="+this.userIdentifier +
                    ")";
        }
    }
}
