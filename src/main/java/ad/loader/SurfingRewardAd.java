/*
 * Rewarded-video loader for the Surfing network. load checks that an activity, an ad unit and an
 * initialised Surfing manager exist, creates a RewardedAd and sends a JSON load request whose
 * success and error handlers complete it. The AdLoadListener routes the outcome into the inherited
 * onAdLoaded and onAdLoadFailed. show, getEcpm and onLossBidding all work through the RewardedAd
 * kept in sdkLoader, so before load they do nothing or report 0.
 */
package ad.loader;

import android.app.Activity;
import android.os.SystemClock;

import com.obraren.shark.ad.adtype.SharkAdType;
import com.obraren.shark.ad.source.adsourcetype.SharkAdSourceType;
import com.obraren.shark.ad.source.bean.ErrorInfo;
import com.obraren.surfing.R;

import ad.rewarded.AdController;
import ad.rewarded.LoadErrorHandler;
import ad.rewarded.LoadSuccessHandler;
import ad.rewarded.RewardedAd;
import ad.base.AdLoadListener;
import ad.base.AdShowListener;
import ad.sdk.loader.base.AdLoaderBase;
import app.surfing.ads.AdTimer;
import app.surfing.ads.SdkUtils;
import app.surfing.ads.config.AdsManagerImpl;
import app.surfing.ads.config.ConfigData;
import app.surfing.ads.net.BaseRequest;
import app.surfing.ads.net.NetTask;
import app.util.StringHelper;
import app.util.ImageLoaderUtils;

import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class SurfingRewardAd extends AbstractAdAdapter {
    /**
     * Null until load runs. It is set before the request is sent, so it exists even if that load
     * later fails.
     */
    public AdController sdkLoader;

    public SurfingRewardAd(AdLoaderBase.AdLoaderParams params) {
        super(params);
    }

    @Override
    public void show(Activity activity) {
        // Without an earlier load, nothing is shown and no callback fires.
        if (sdkLoader != null) {
            // Each show event goes on to the group's listener through the AdLoaderBase callbacks.
            sdkLoader.setShowListener(new AdShowListener() {
                @Override
                public void onAdShow() {
                    onAdShowed();
                }

                @Override
                public void onAdShowFailed(int code, String msg) {
                    SurfingRewardAd.this.onAdShowFailed(new ErrorInfo(code, msg));
                }

                @Override
                public void onAdComplete() {
                    onAdFinished();
                }

                @Override
                public void onAdReward() {
                    onAdRewarded();
                }

                @Override
                public void onAdClick() {
                    onAdClicked();
                }

                @Override
                public void onAdClose() {
                    SurfingRewardAd.this.onAdClose();
                }
            });
            sdkLoader.show(activity);
        }

    }


    /**
     * Tells the Surfing ad who won the bidding: the report carries the winner's eCPM as weight,
     * its source name as key and its bid id as value. This step is skipped when nothing was
     * loaded.
     */
    @Override
    public void onLossBidding(AdLoaderBase winner) {
        super.onLossBidding(winner);
        if (sdkLoader != null) {
            AdLoaderBase winnerAdLoaderBase = winner;
            ImageLoaderUtils.log("AD_LOADER",
                                 StringHelper.builderOfString("SOURCE_TYPE：").append(source.getSourceType().getName()).append("，adPlacementId：").append(adUnitId).append("，ONE PRICE ECPM：").append(winnerAdLoaderBase.getEcpm()).append("，START CALLBACK ONE PRICE").
                                         toString());
            ConfigData data = new ConfigData();
            data.weight = winnerAdLoaderBase.getEcpm();
            data.key = winnerAdLoaderBase.source.getSourceType().getName();
            data.value = winnerAdLoaderBase.getBidId();
            sdkLoader.reportBiddingResult(data);
        }
    }

    @Override
    public double getEcpm() {
        if (sdkLoader == null) {
            return 0;
        }
        return sdkLoader.getEcpm();
    }

    @Override
    public String getAdSourceName() {
        // Returns the enum constant name, not the display name from getName that the log lines
        // use.
        return SharkAdSourceType.SURFING.name();
    }

    @Override
    public SharkAdType getAdType() {
        return SharkAdType.REWARD;
    }

    @Override
    public void load() {
        // This start time is only logged; the report's own start time was set in the constructor.
        long startTime = SystemClock.elapsedRealtime();
        ImageLoaderUtils.log("", "" + startTime);
        Activity activity = this.activity;
        String adUnitId = this.adUnitId;
        // Maps Surfing load results onto the base callbacks; a click seen during loading is
        // counted as an ad click.
        AdLoadListener loadListener = new AdLoadListener() {
            @Override
            public void onAdLoadSucceeded() {
                SurfingRewardAd.this.onAdLoaded();
            }

            @Override
            public void onAdLoadFailed(String placementId, int errorCode, String errorMsg) {
                SurfingRewardAd.this.onAdLoadFailed(new ErrorInfo(errorCode, errorMsg));
            }

            @Override
            public void onAdLoadClicked(String placementId) {
                SurfingRewardAd.this.onAdClicked();
            }
        };
        // Both checks throw before any state changes, so a failed precondition leaves sdkLoader as
        // it was.
        Objects.requireNonNull(activity, "\u4f20\u5165\u5e7f\u544aContext \u4e0d\u80fd\u4e3a\u7a7a");
        ImageLoaderUtils.checkNotEmpty(adUnitId, "\u4f20\u5165\u5e7f\u544aadUnitId \u4e0d\u80fd\u4e3a\u7a7a");
        AdsManagerImpl adsManager = (AdsManagerImpl) AdsManagerImpl.getInstance();
        adsManager.getAppId();
        // adsManager.context is set by SurfingSource.init, so loading before that source is
        // initialised fails here.
        // The message is read through the activity: the manager's context is what may be missing here.
        Objects.requireNonNull(adsManager.context, activity.getString(R.string.SurfingAdSdk_PrdId_Null));
        adsManager.params.getPrdId();
        // Each call creates a new RewardedAd, and an earlier one is dropped from sdkLoader.
        RewardedAd rewardedAd = new RewardedAd(activity, adUnitId);
        // Show, eCPM and the bidding report go through this ad once it has loaded.
        sdkLoader = rewardedAd;
        rewardedAd.loadListener = loadListener;
        AdTimer timer = rewardedAd.timer;
        // This is a wall-clock start on the ad's own timer, separate from the elapsedRealtime
        // start kept in the report.
        timer.startTime = System.currentTimeMillis();
        BaseRequest netController = rewardedAd.netController;
        String placementId = rewardedAd.placementId;
        LoadSuccessHandler successHandler = new LoadSuccessHandler(rewardedAd);
        LoadErrorHandler errorHandler = new LoadErrorHandler(rewardedAd);
        // A JSONException from put is only printed, and the request still goes out with whatever
        // fields were already added.
        JSONObject body = new JSONObject();
        try {
            body.put("timezone", TimeZone.getDefault().getID());
            body.put("adPlacementId", placementId);
            body.put("adType", "6");
            body.put("appId", ((AdsManagerImpl) AdsManagerImpl.getInstance()).getAppId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetTask.Params request = new NetTask.Params();
        // The endpoint is the base URL with the service and path segments joined by buildUrl.
        request.url = netController.buildUrl(netController.getBaseUrl(), "/overseas_surfing_service", "/api/load");
        request.data = body;
        request.successListener = successHandler;
        request.failureListener = errorHandler;
        request.setMethod(2);
        // The load finishes asynchronously through successHandler or errorHandler, both of which
        // hold the RewardedAd.
        netController.send(request, true);
    }

    @Override
    public String getBidId() {
        // There is no bid id, so the report and any loser's winner report carry an empty string
        // for this source.
        return "";
    }

    @Override
    public void destroy() {

    }
}
