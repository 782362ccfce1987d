/*
 * Adapts the Shark AdWorker to the AdInstance contract. load builds the source list from string
 * resources, replaces any previous worker and starts it loading. The inner WorkerListener turns
 * worker callbacks into AdListener2 events and keeps the loaded flag that isReady checks. show
 * clears that flag before showing, so isReady is false again until the next successful load. The
 * activity saved at load is the one show later uses.
 */
package mediation.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.obraren.shark.ad.AdListener;
import com.obraren.shark.ad.adtype.SharkAdType;
import com.obraren.shark.ad.adworker.AdWorker;
import com.obraren.shark.ad.source.adsourcetype.SharkAdSourceType;
import com.obraren.shark.ad.source.bean.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

import sdk.ad.core.AdRequest;
import sdk.ad.core.model.AdInstance;

/**
 * The Shark SDK as the ad source: an AdWorker bids the configured sources (AppLovin MAX and the
 * in-house Surfing video for rewarded ads, MAX for interstitials) and shows the winner. The source
 * units come from the string resources shark_max_reward_unit, shark_surfing_reward_unit and
 * shark_max_inter_unit; the request's placement is the worker's ad position.
 */
public class SharkAdapter extends AdInstance {
    /**
     * Only the latest worker is held; load destroys the previous one before creating its
     * replacement.
     */
    private AdWorker worker;
    private Activity activity;
    /**
     * Set by onAdLoaded and cleared by a new load, a load failure or a show.
     */
    private boolean loaded;

    @Override
    public void load(AdRequest request) {
        activity = request.activity;
        loaded = false;
        // Any format other than Interstitial, Rewarded included, gets a rewarded worker with two
        // possible sources.
        SharkAdType type = request.format == AdFormat.Interstitial ? SharkAdType.INTERSTITIAL : SharkAdType.REWARD;
        List<AdWorker.AdSourceConfig> sources = new ArrayList<>();
        if (type == SharkAdType.REWARD) {
            // A missing or empty resource adds no source, so the list handed to the worker can be
            // empty.
            addSource(sources, SharkAdSourceType.APPLOVIN_MAX, unit(activity, "shark_max_reward_unit"));
            addSource(sources, SharkAdSourceType.SURFING, unit(activity, "shark_surfing_reward_unit"));
        } else {
            addSource(sources, SharkAdSourceType.APPLOVIN_MAX, unit(activity, "shark_max_inter_unit"));
        }
        if (worker != null) worker.destroy();
        worker = new AdWorker(new AdWorker.AdWorkerParams(request.placementId, type, request.scene, activity,
                null, sources, new WorkerListener()));
        worker.load();
    }

    @Override
    public boolean isReady() {
        // All three must hold: a reported load, a worker, and ad info from that worker.
        return loaded && worker != null && worker.getAdInfo() != null;
    }

    @Override
    public void show(String scene) {
        if (worker == null) {
            if (listener != null) listener.onAdShowError(-1, "no ad loaded");
            return;
        }
        // Cleared before showing, so isReady turns false at once and another show needs a new load
        // first.
        loaded = false;
        // The scene given at show is passed to the worker, which was created with the request's
        // scene.
        worker.resetAdScene(scene);
        worker.show(activity);
    }

    private static void addSource(List<AdWorker.AdSourceConfig> sources, SharkAdSourceType type, String unit) {
        if (TextUtils.isEmpty(unit)) return;
        AdWorker.AdSourceConfig config = new AdWorker.AdSourceConfig();
        config.setAdSourceType(type);
        config.setAdPlacementId(unit);
        sources.add(config);
    }

    private static String unit(Context context, String name) {
        // getIdentifier returns 0 for an unknown name; that case yields "", which addSource skips.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    /**
     * Every callback forwards only when listener is set; the two load results also clear
     * requesting so a new load can be started.
     */
    private final class WorkerListener implements AdListener {
        @Override
        public void onAdLoaded() {
            requesting = false;
            loaded = true;
            if (listener != null) listener.onAdLoad(SharkAdapter.this);
        }

        @Override
        public void onAdLoadFailed(ErrorInfo errorInfo) {
            requesting = false;
            loaded = false;
            if (listener != null) listener.onAdError(errorInfo.getCode(), errorInfo.getMessage());
        }

        @Override
        public void onAdShowed() {
            if (listener != null) listener.onAdShow();
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            if (listener != null) listener.onAdShowError(errorInfo.getCode(), errorInfo.getMessage());
        }

        @Override
        public void onAdClicked() {
            if (listener != null) listener.onAdClick();
        }

        @Override
        public void onAdClose() {
            if (listener != null) listener.onAdClose();
        }

        @Override
        public void onAdFinished() {
            if (listener != null) listener.onAdVideoComplete();
        }

        @Override
        public void onAdRewarded() {
            if (listener != null) listener.onUserEarnedReward();
        }
    }
}
