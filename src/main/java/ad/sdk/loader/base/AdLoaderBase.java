/*
 * Common base for one ad network loader. The constructor fills an AdReport with app, type, scene
 * and timing data. Subclasses then call the AdListener methods, which log, send report or
 * analytics events and forward to listeners. Load results reach the owning AdGroup through a task
 * posted to the main thread, while show, click, reward, close and finish events go straight to the
 * DefaultAdGroup config listener. Once LoadTimeoutTask sets timedOut2, late load results are
 * ignored.
 */
package ad.sdk.loader.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.obraren.shark.ad.AdListener;
import com.obraren.shark.ad.adloader.AdInfo;
import com.obraren.shark.ad.adtype.SharkAdType;
import com.obraren.shark.ad.source.adsourcetype.SharkAdSourceType;
import com.obraren.shark.ad.source.bean.ErrorInfo;

import ad.loader.AdGroup;
import ad.loader.AdSource;
import ad.loader.DefaultAdGroup;
import ad.loader.LoadFailedTask;
import ad.loader.LoadSuccessTask;
import ad.loader.MainThreadRunner;
import app.util.StringHelper;
import app.tracking.AdReport;
import app.util.ImageLoaderUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AdListener so a network adapter can forward its events to these methods directly.
 */
public abstract class AdLoaderBase implements AdListener {
    public final Activity activity;
    public final AdSource source;
    /**
     * Set when a load result, success or failure, is handled; the timeout task does not set it.
     */
    public boolean finished;
    /**
     * Owning group. When set, it must be a DefaultAdGroup, because the show-side callbacks cast
     * it.
     */
    public AdGroup callback;
    /**
     * True only after a successful load; a failure or the timeout task clears it.
     */
    public boolean adReady;
    public final String adUnitId;
    /**
     * Created in the constructor; every later event reads and updates this same report.
     */
    public AdReport reportData;
    public String activityId;
    public AdInfo adInfo;
    /**
     * Main-looper handler. A load result calls removeCallbacksAndMessages(null) on it, which drops
     * everything still queued here.
     */
    public final Handler mainHandler;
    /**
     * Set by LoadTimeoutTask; once it is true, onAdLoaded and onAdLoadFailed do nothing.
     */
    public boolean timedOut2;
    /**
     * Makes the click analytics event fire at most once per loader, while the listener is still
     * told of every click.
     */
    public boolean clickReported;
    public boolean loadStarted;
    public AdLoaderBase upperLoader;
    public AdLoaderBase lowerLoader;
    public boolean showStarted;
    /** Set once LoadSuccessTask or LoadFailedTask has handed this loader's result to the group. */
    public boolean resultHandled;

    /**
     * For the group to hear back, load must end in onAdLoaded or onAdLoadFailed before the timeout
     * fires.
     */
    public abstract void load();

    public abstract SharkAdType getAdType();

    public abstract void show(Activity activity);

    public abstract void destroy();

    public abstract double getEcpm();

    public abstract String getAdSourceName();

    public abstract String getBidId();

    /** The ad unit this loader loads. */
    public String getPlacementId() {
        return adUnitId;
    }

    /** eCPM rounded to cents, the price the bidding compares. */
    public double getNormalizedPrice() {
        // For example, 2.5678 × 100 = 256.78, which Math.round turns into 257, and dividing by 100
        // gives 2.57; halves round up.
        return Math.round(getEcpm() * 100d) / 100d;
    }

    /**
     * The base version only logs the loss with the source, ad unit and eCPM of both loaders;
     * subclasses extend it to notify their network.
     */
    public void onLossBidding(AdLoaderBase winner) {
        ImageLoaderUtils.log("AD_LOADER",
            StringHelper.builderOfString("SOURCE_TYPE：").append(source.getSourceType().getName()).append("，adPlacementId：").append(adUnitId).append(" LOSS BIDDING，ECPM：").append(getEcpm()).append("，ONE PRICE SOURCE_TYPE：").
                    append(winner.source.getSourceType()).append("，adPlacementId：").append(winner.adUnitId).append("， ECPM：").append(winner.getEcpm()).toString());
    }

    @Override
    public void onAdLoaded() {
        // A result that arrives after the timeout is dropped, so the timeout's 501 report stands.
        if (!this.timedOut2) {
            // Clears every callback and message queued on mainHandler, including any timeout
            // posted there.
            this.mainHandler.removeCallbacksAndMessages(null);
            StringBuilder builder = new StringBuilder();
            builder.append(this);
            builder.append("，SourceType：");
            StringHelper.appendNameAndSuffix(this.source, builder, "，placementId：");
            ImageLoaderUtils.log("AD_LOADER", builder.append(this.adUnitId).append("，onAdLoaded").toString());
            // The bid id, eCPM and source name are read only now, once the network has a loaded ad
            // to price.
            this.reportData.bidId = this.getBidId();
            this.reportData.ecpm = String.valueOf(this.getEcpm());
            this.reportData.adSourceName = this.getAdSourceName();
            AdReport report = this.reportData;
            // 200 marks success, while the failure path copies the network's own code instead.
            report.resultCode = 200;
            report.resultInfo = "";
            report.report();
            ImageLoaderUtils.logReport(this.reportData);
            // Both flags are set before the group task is posted, so the group sees a loader that
            // is finished and ready.
            this.finished = true;
            this.adReady = true;
            if (this.callback != null) {
                // delayIfMain is true, so even on the main thread the group is told in a later
                // message and never from inside this callback.
                MainThreadRunner.runOnMainThread(new LoadSuccessTask(this.callback, this), true);
            }

        }
    }

    /**
     * Mirrors onAdLoaded, but takes the result code and text from errorInfo and clears adReady.
     */
    @Override
    public void onAdLoadFailed(ErrorInfo errorInfo) {
        if (!this.timedOut2) {
            this.mainHandler.removeCallbacksAndMessages(null);
            StringBuilder builder = new StringBuilder();
            builder.append(this);
            builder.append("，SourceType：");
            StringHelper.appendNameAndSuffix(this.source, builder, "，placementId：");
            ImageLoaderUtils.log("AD_LOADER", builder.append(this.adUnitId).append("，onAdLoadFailed").toString());
            ImageLoaderUtils.log("AD_LOADER", errorInfo.toString());
            this.reportData.resultCode = errorInfo.getCode();
            this.reportData.resultInfo = errorInfo.getMessage();
            this.reportData.report();
            ImageLoaderUtils.logReport(this.reportData);
            this.finished = true;
            this.adReady = false;
            if (this.callback != null) {
                // Posted the same way as on success, so the group never runs inside the network's
                // callback.
                MainThreadRunner.runOnMainThread(new LoadFailedTask(this.callback, this), true);
            }

        }
    }

    @Override
    public void onAdShowed() {
        StringBuilder builder = new StringBuilder();
        builder.append(this);
        builder.append("，SourceType：");
        StringHelper.appendNameAndSuffix(this.source, builder, "，placementId：");
        ImageLoaderUtils.log("AD_LOADER", builder.append(this.adUnitId).append("，onAdShowed").toString());
        AdReport report = this.reportData;
        // showTime is the starting point for the take time of the later close, click and reward
        // events; 0 means nothing has been shown yet.
        report.showTime = SystemClock.elapsedRealtime();
        if (this.reportData != null) {
            JSONObject extra = new JSONObject();
            ImageLoaderUtils.fillReport(this.reportData, extra);
            try {
                extra.put("result_code", this.reportData.resultCode);
                extra.put("result_info", this.reportData.resultInfo);
                extra.put("take", this.reportData.getTakeTime());
            } catch (JSONException ignore) {
            }

            // The impression event carries the load result code, not a show code.
            ImageLoaderUtils.logEvent("Shark_ad_impression", extra);
        }

        if (this.callback != null) {
            // Show-side events skip the group's task objects and call the user listener directly
            // on the current thread.
            AdListener listener = ((DefaultAdGroup) this.callback).config.listener;
            if (listener != null) {
                listener.onAdShowed();
            }
        }

    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        StringBuilder builder = new StringBuilder();
        builder.append(this);
        builder.append("，SourceType：");
        StringHelper.appendNameAndSuffix(this.source, builder, "，placementId：");
        ImageLoaderUtils.log("AD_LOADER", builder.append(this.adUnitId).append("，onAdShowFailed").toString());
        ImageLoaderUtils.log("AD_LOADER", errorInfo.toString());
        // Show failures use separate fields, so the load result code stays intact.
        this.reportData.showResultCode = errorInfo.getCode();
        this.reportData.showResultInfo = errorInfo.getMessage();
        if (this.reportData != null) {
            JSONObject extra = new JSONObject();
            ImageLoaderUtils.fillReport(this.reportData, extra);
            try {
                extra.put("result_code", this.reportData.showResultCode);
                extra.put("result_info", this.reportData.showResultInfo);
                extra.put("take", this.reportData.getTakeTime());
            } catch (JSONException ignore) {
            }

            ImageLoaderUtils.logEvent("Shark_ad_impression_error", extra);
        }

        if (this.callback != null) {
            AdListener listener = ((DefaultAdGroup) this.callback).config.listener;
            if (listener != null) {
                listener.onAdShowFailed(errorInfo);
            }
        }

    }

    @Override
    public void onAdClose() {
        StringBuilder builder = new StringBuilder();
        builder.append(this);
        builder.append("，SourceType：");
        StringHelper.appendNameAndSuffix(this.source, builder, "，placementId：");
        ImageLoaderUtils.log("AD_LOADER", builder.append(this.adUnitId).append("，onAdClose").toString());
        if (this.reportData != null) {
            JSONObject extra = new JSONObject();
            ImageLoaderUtils.fillReport(this.reportData, extra);
            try {
                extra.put("result_code", this.reportData.resultCode);
                extra.put("result_info", this.reportData.resultInfo);
                // Time since the show in milliseconds, never below 0; for example, shown at 10000
                // and closed at 13500 gives 3500, and with no show it is 0.
                extra.put("take", this.reportData.showTime > 0L ? Math.max(0L, SystemClock.elapsedRealtime() - this.reportData.showTime) : 0L);
            } catch (JSONException ignore) {
            }

            ImageLoaderUtils.logEvent("Shark_ad_close", extra);
        }

        if (this.callback != null) {
            AdListener listener = ((DefaultAdGroup) this.callback).config.listener;
            if (listener != null) {
                listener.onAdClose();
            }
        }

    }

    @Override
    public void onAdClicked() {
        StringBuilder builder = new StringBuilder();
        builder.append(this);
        builder.append("，SourceType：");
        StringHelper.appendNameAndSuffix(this.source, builder, "，placementId：");
        ImageLoaderUtils.log("AD_LOADER", builder.append(this.adUnitId).append("，onAdClicked").toString());
        // Only the first click per loader logs Shark_ad_click; repeated clicks still reach the
        // listener below.
        if (!this.clickReported) {
            // 上报点击事件
            if (this.reportData != null) {
                JSONObject extra = new JSONObject();
                ImageLoaderUtils.fillReport(this.reportData, extra);
                try {
                    extra.put("result_code", this.reportData.resultCode);
                    extra.put("result_info", this.reportData.resultInfo);
                    extra.put("take", this.reportData.showTime > 0L ? Math.max(0L, SystemClock.elapsedRealtime() - this.reportData.showTime) : 0L);
                } catch (JSONException ignore) {
                }

                ImageLoaderUtils.logEvent("Shark_ad_click", extra);
            }

            this.clickReported = true;
        }

        if (this.callback != null) {
            AdListener listener = ((DefaultAdGroup) this.callback).config.listener;
            if (listener != null) {
                listener.onAdClicked();
            }
        }

    }

    @Override
    public void onAdRewarded() {
        StringBuilder builder = new StringBuilder();
        builder.append(this);
        builder.append("，SourceType：");
        StringHelper.appendNameAndSuffix(this.source, builder, "，placementId：");
        ImageLoaderUtils.log("AD_LOADER", builder.append(this.adUnitId).append("，onAdRewarded").toString());
        // Unlike clicks, rewards are not deduplicated: each call logs Shark_ad_rewarded again.
        if (this.reportData != null) {
            JSONObject extra = new JSONObject();
            ImageLoaderUtils.fillReport(this.reportData, extra);
            try {
                extra.put("result_code", this.reportData.resultCode);
                extra.put("result_info", this.reportData.resultInfo);
                extra.put("take", this.reportData.showTime > 0L ? Math.max(0L, SystemClock.elapsedRealtime() - this.reportData.showTime) : 0L);
            } catch (JSONException ignore) {
            }

            ImageLoaderUtils.logEvent("Shark_ad_rewarded", extra);
        }

        if (this.callback != null) {
            AdListener listener = ((DefaultAdGroup) this.callback).config.listener;
            if (listener != null) {
                listener.onAdRewarded();
            }
        }

    }

    /**
     * Finish is only logged and forwarded; no analytics event is sent.
     */
    @Override
    public void onAdFinished() {
        StringBuilder builder = new StringBuilder();
        builder.append(this);
        builder.append("，SourceType：");
        StringHelper.appendNameAndSuffix(this.source, builder, "，placementId：");
        ImageLoaderUtils.log("AD_LOADER", builder.append(this.adUnitId).append("，onAdFinished").toString());
        if (this.callback != null) {
            AdListener listener = ((DefaultAdGroup) this.callback).config.listener;
            if (listener != null) {
                listener.onAdFinished();
            }
        }

    }

    /**
     * getAdType runs here before any subclass field is initialised, so it works only when it
     * returns a constant, as SurfingRewardAd's does.
     */
    public AdLoaderBase(AdLoaderParams params) {
        this.source = params.source;
        this.activity = params.activity;
        this.adUnitId = params.adUnitId;
        this.activityId = ImageLoaderUtils.getActivityId(this.activity);
        this.adInfo = new AdInfo();
        this.adInfo.setActivityId(this.activityId);

        /// 这里统计公共参数
        mainHandler = new Handler(Looper.getMainLooper());
        reportData = new AdReport();
        reportData.appId = params.appId;
        reportData.adType = this.getAdType().getType();
        reportData.adTypeName = this.getAdType().getName();
        reportData.scene = params.scene;
        reportData.tag = params.tag;
        reportData.adUnitId = adUnitId;
        // Surfing loaders leave sourceName unset; every other source records its type name.
        if (source.getSourceType() != SharkAdSourceType.SURFING) {
            reportData.sourceName = source.getSourceType().getName();
        }
        // Start of the load-time measurement, taken with elapsedRealtime just like showTime.
        reportData.startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Bundles the constructor inputs; appId, scene and tag go only into the report.
     */
    public static class AdLoaderParams {
        public Activity activity;
        public AdSource source;
        public String adUnitId;

        public String appId;
        public String scene;
        public String tag;
        /** Container a banner is attached to (null for full-screen ads). */
        public ViewGroup rootView;

        /**
         * rootView is kept for banners.
         */
        public AdLoaderParams(Activity activity, AdSource source, String adUnitId, ViewGroup rootView, String appId, String scene, String tag) {
            this.activity = activity;
            this.source = source;
            this.adUnitId = adUnitId;
            this.rootView = rootView;
            this.appId = appId;
            this.scene = scene;
            this.tag = tag;
        }
    }
}
