/*
 * Runs AdWorker end to end against the stub ad server in four scenarios: bidding between AppLovin
 * MAX and the in-house Surfing source, the full rewarded-ad flow through AdController under the
 * Shark setting, a server no-fill, and a MAX banner. Each worker reports to a shared Events
 * listener that records callback names in order. Tests poll the main looper until the expected
 * callback appears and only then assert. The Surfing handler's recorded bidding results and stats
 * events are checked by polling in the same way.
 */
package com.obraren.shark.ad.adworker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.obraren.shark.ad.adtype.SharkAdType;
import com.obraren.shark.ad.source.adsourcetype.SharkAdSourceType;
import com.obraren.surfing.RewardedAdView;
import com.obraren.surfing.coer.SurfingAdsActivity;

import org.junit.Before;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.app.Application;
import android.view.ViewGroup;

import app.ad.AdController;
import app.ad.WalletState;
import com.obraren.sceneadsdk.base.beans.wx.UserLoginResult;
import com.rm.game.support.base.BaseActivity;
import kotlin.Unit;
import mediation.adapter.SharkAdapter;
import sdk.ad.core.model.AdInstance;
import stubs.server.SurfingAdHandler;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.rm.game.support.StepApplication.class)
public class AdWorkerTest {
    private Activity activity;
    /**
     * Collects this test's callbacks; JUnit builds a new test object for each test, so each test
     * starts with an empty list.
     */
    private final SharkTestSupport.Events events = new SharkTestSupport.Events();

    @Before
    public void setUp() {
        SharkTestSupport.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds one ad source entry from a source type and its placement id.
     */
    private static AdWorker.AdSourceConfig source(SharkAdSourceType type, String unit) {
        AdWorker.AdSourceConfig c = new AdWorker.AdSourceConfig();
        c.setAdSourceType(type);
        c.setAdPlacementId(unit);
        return c;
    }

    /**
     * A worker for position pos_reward with no container view, reporting to events.
     */
    private AdWorker worker(SharkAdType type, AdWorker.AdSourceConfig... sources) {
        return new AdWorker(new AdWorker.AdWorkerParams("pos_reward", type, "test", activity, null,
                new ArrayList<>(Arrays.asList(sources)), events));
    }

    @Test
    public void rewardedThroughMaxWhenItBidsHigher() {
        // The Surfing placement bids 0.1, low enough for MAX to win.
        SurfingAdHandler.registerPlacement("surf_low", 0.1);
        AdWorker worker = worker(SharkAdType.REWARD,
                source(SharkAdSourceType.APPLOVIN_MAX, "max_reward_1"),
                source(SharkAdSourceType.SURFING, "surf_low"));
        worker.load();
        // Waits for either outcome, so a load failure also ends the wait and then shows up in the
        // assertion below.
        SharkTestSupport.runMainUntil(() -> events.names.contains("loaded") || events.names.contains("loadFailed"));
        assertEquals(List.of("loaded"), events.names);
        assertEquals("max_reward_1", worker.getAdInfo().getPlacementId());

        worker.show(activity);
        SharkTestSupport.runMainUntil(() -> events.names.contains("closed"));
        // A rewarded show must report showed, finished, rewarded and closed, in exactly this
        // order, after loaded.
        assertEquals(List.of("loaded", "showed", "finished", "rewarded", "closed"), events.names);
        // The losing Surfing ad told its server who won.
        SharkTestSupport.runMainUntil(() -> !SurfingAdHandler.biddingResults().isEmpty());
        // Polled separately from the callbacks; the first reported result names ApplovinMax as the
        // winner.
        assertEquals("ApplovinMax", SurfingAdHandler.biddingResults().get(0).optString("winSource"));
    }

    @Test
    public void sharkSettingPlaysTheInHouseVideoThroughAdControllerAndPaysTheReward() {
        // The ad-source setting selects Shark; the in-house video outbids MAX for the reward unit.
        app.ui.util.PrefsStore.INSTANCE.getPrefs().edit().clear().commit();
        // With prefs cleared on the line above, this saved Shark setting alone picks the ad
        // source.
        AdInstance.AdNetwork.saveSetting(activity, AdInstance.AdNetwork.Shark);
        SurfingAdHandler.registerPlacement("surfing_reward_unit", 90.0);
        WalletState.instance.setLoginResult(new UserLoginResult());
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class).setup().get();
        AdController controller = new AdController(page, "reward_unit_1", "reward_unit_2", "interstitial_unit", "native_unit");
        // Installed as AdController.instance before playRewardedAd is called on the page.
        AdController.instance = controller;
        controller.getRewardedAd().load();
        SharkTestSupport.runMainUntil(() -> controller.getRewardedAd().isAdReady());
        // Under the Shark setting the ready ad is a SharkAdapter.
        assertTrue(controller.getRewardedAd().readyAd instanceof SharkAdapter);

        boolean[] paid = {false};
        // The first callback pays the reward by setting the flag; the second callback does
        // nothing.
        page.playRewardedAd("SignIn", () -> { paid[0] = true; return Unit.INSTANCE; }, () -> Unit.INSTANCE);
        // Runs posted work so that the start of the ad activity is recorded on the page's shadow.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(SurfingAdsActivity.class.getName(), intent.getComponent().getClassName());

        // Every video plays for 3 s on Robolectric's media player.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        SurfingAdsActivity adActivity = Robolectric.buildActivity(SurfingAdsActivity.class, intent).setup().get();
        // Four seconds of looper time outlast the 3-second video, so playback completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The ad view is the first child of the root layout inside the content view.
        ViewGroup root = (ViewGroup) ((ViewGroup) adActivity.findViewById(android.R.id.content)).getChildAt(0);
        RewardedAdView view = (RewardedAdView) root.getChildAt(0);
        // The end card replaced the video; closing it ends the ad and pays.
        assertEquals(android.view.View.VISIBLE, view.posterContainer.getVisibility());
        // Nothing is paid before the end card is closed.
        assertFalse(paid[0]);
        view.posterContainer.closeButton.performClick();
        assertTrue(paid[0]);
        assertTrue(adActivity.isFinishing());
        // The closed ad counts once toward the controller's daily count.
        assertEquals(1, controller.getDailyAdCount());
        // The video's load was reported to the stats service.
        // Both reports are separate requests, so they may reach the server in either order.
        SharkTestSupport.runMainUntil(() -> SurfingAdHandler.stats().stream()
                .anyMatch(e -> "Surfing_ad_source_request".equals(e.optString("event"))));
        // The setting is put back to TopOn so the stored Shark choice does not reach later tests.
        AdInstance.AdNetwork.saveSetting(activity, AdInstance.AdNetwork.TopOn);
    }

    @Test
    public void aServerNoFillFailsTheInHouseSourceAndIsReportedToStats() {
        // The server answers placement surf_empty with no fill.
        SurfingAdHandler.noFill.add("surf_empty");
        AdWorker worker = worker(SharkAdType.REWARD, source(SharkAdSourceType.SURFING, "surf_empty"));
        worker.load();
        SharkTestSupport.runMainUntil(() -> events.names.contains("loaded") || events.names.contains("loadFailed"));
        assertEquals(List.of("loadFailed"), events.names);
        // The listener sees code 500, while the stats event below carries result_code 2003 in its
        // ext object.
        assertEquals(500, events.error.getCode());
        // The server's refusal went to the stats service with its code.
        SharkTestSupport.runMainUntil(() -> SurfingAdHandler.stats().stream()
                .anyMatch(e -> e.optJSONObject("ext") != null && e.optJSONObject("ext").optInt("result_code") == 2003));
    }

    @Test
    public void maxBannerAttachesToTheWorkersContainer() {
        android.widget.FrameLayout container = new android.widget.FrameLayout(activity);
        activity.setContentView(container);
        // Unlike the rewarded workers, this worker is given the container the banner is placed in.
        AdWorker worker = new AdWorker(new AdWorker.AdWorkerParams("pos_banner", SharkAdType.BANNER, "home", activity,
                container, new ArrayList<>(List.of(source(SharkAdSourceType.APPLOVIN_MAX, "max_banner_1"))), events));
        worker.load();
        SharkTestSupport.runMainUntil(() -> events.names.contains("loaded") || events.names.contains("loadFailed"));
        assertEquals(List.of("loaded"), events.names);

        worker.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // show adds the MAX banner view as the container's first child.
        assertTrue(container.getChildAt(0) instanceof com.applovin.mediation.ads.MaxAdView);
        // A banner reports only loaded and showed; no finished, rewarded or closed callback
        // follows.
        assertEquals(List.of("loaded", "showed"), events.names);
    }
}
