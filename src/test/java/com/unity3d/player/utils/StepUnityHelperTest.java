/*
 * Robolectric tests for StepUnityHelper, the static entry points between the app and the Unity
 * game screen. Before each test a sign-in runs against BackendServer so that WalletState holds a
 * login result. The tests then check three things: PlayGame starts UnityPlayerActivity and sends a
 * GameManager message; backToApp ends play and starts the step.go.main action; and level and
 * wallet values pass through PrefsStore, RewardManager and the helper's getters.
 */
package com.unity3d.player.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rm.game.step.ShellTestSupport;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics.EventLogger;
import app.ad.RewardManager;
import app.ad.WalletState;
import stubs.server.BackendServer;
import app.ui.util.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class StepUnityHelperTest {

    @Before
    public void signIn() {
        // the session the app's sign-in leaves behind (SDK sign-in against the backend stand-in)
        BackendServer.start();
        // Cleared first so the wait below ends only after this test's own sign-in has answered; a
        // result left by an earlier test would end it at once.
        WalletState.instance.setLoginResult(null);
        EventLogger.observeLogin(result -> WalletState.instance.setLoginResult(result));
        // Returns once the callback has stored a non-null result; a failed sign-in hands null,
        // which this condition does not accept.
        ShellTestSupport.runLooperUntil(() -> WalletState.instance.getLoginResult() != null);
    }

    @Test
    public void playGameOpensUnityAndBackToAppReturns() {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();

        StepUnityHelper.PlayGame(main, 2);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), started.getComponent().getClassName());
        // The expected entry joins object, method and argument with |, so the index 2 passed to
        // PlayGame must appear as the last field.
        assertTrue(UnityPlayer.sentMessages.contains("GameManager|ShowGame|2"));
        assertEquals(2, StepUnityHelper.getGameIndex());
        assertTrue(StepUnityHelper.isGamePlaying);

        // Built from the captured intent so that backToApp has a running Unity activity to start
        // the main screen from; its next started intent is read below.
        UnityPlayerActivity unity = Robolectric.buildActivity(UnityPlayerActivity.class, started).setup().get();
        StepUnityHelper.backToApp();
        assertFalse(StepUnityHelper.isGamePlaying);
        assertEquals("step.go.main", shadowOf(unity).getNextStartedActivity().getAction());
    }

    @Test
    public void gameLevelAndWalletValuesGoToTheApp() {
        // Read before the call so the check holds whatever level earlier tests left stored;
        // sdkGameLevel(1) must add exactly one.
        int before = PrefsStore.INSTANCE.getInt("KEY_GAME_LEVEL_1", 0);
        UnityPlayerActivity unity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        StepUnityHelper.sdkGameLevel(1);
        assertEquals(before + 1, PrefsStore.INSTANCE.getInt("KEY_GAME_LEVEL_1", 0));
        assertTrue(FirebaseAnalytics.getInstance(unity).loggedEvents.contains("StepGo_gamelevel_times"));

        // The current values are saved here and written back at the end because the setters change
        // static state that later tests read.
        double diamond = StepUnityHelper.getDiamond();
        double bonus = StepUnityHelper.getBonus();
        double coin = StepUnityHelper.getCustomCoin();
        StepUnityHelper.setDiamond(12.5);
        // setDiamond is checked through RewardManager.currentRate rather than getDiamond, so the
        // two must stay linked.
        assertEquals(12.5, RewardManager.currentRate, 0.0);
        StepUnityHelper.setBonus(3.0);
        assertEquals(3.0, StepUnityHelper.getBonus(), 0.0);
        StepUnityHelper.setCustomCoin(1.25);
        assertEquals(1.25, StepUnityHelper.getCustomCoin(), 0.0);
        StepUnityHelper.setDiamond(diamond);
        StepUnityHelper.setBonus(bonus);
        StepUnityHelper.setCustomCoin(coin);
        // A loose one-day window: the test only needs a millisecond timestamp near the device
        // clock, not an exact match.
        assertTrue(Math.abs(StepUnityHelper.getCurrentTimeStamp() - System.currentTimeMillis()) < 24L * 3600 * 1000);
        assertEquals(RuntimeEnvironment.getApplication(), unity.getApplication());
    }
}
