/*
 * Bridges a Unity game and the surrounding Android app through static methods. PlayGame starts the
 * Unity activity, records the chosen index and a playing flag, and tells the Unity side which game
 * to show; backToApp clears that flag and hands control back to the app. The coin, diamond and
 * bonus accessors forward to the RewardManager singleton. Each open view method shows the
 * activity's loading state and then runs a task through UserLoginGate, which also receives a
 * success and a failure callback tied to that activity. sdkGameLevel counts a finished level in
 * task progress, in preferences and in analytics.
 */
package com.unity3d.player.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Keep;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import app.util.StringHelper;
import app.ad.AnalyticsEvent;
import app.ad.CurrencyPageFailListener;
import app.ad.CurrencyPageSuccessCallback;
import app.ad.AdRebateCoinInfoResponder;
import app.ad.InvitePageSuccessCallback;
import app.ad.NewcomerPointsMallErrorCallback;
import app.ad.PointsMallWithdrawCallback;
import app.ad.PrizePoolCallback;
import app.ad.PrizePoolFailListener;
import app.ad.RewardManager;
import app.ad.ServerClock;
import app.ad.TaskManager;
import app.ad.WalletState;
import app.promo.reward.AdRebateCoinInfoTask;
import app.promo.reward.AdRebateV1Task;
import app.promo.reward.CustomWithdrawTask;
import app.promo.reward.InviteWithdrawStartTask;
import app.promo.reward.UserLoginGate;
import app.ui.util.PrefsStore;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Keep stops code shrinking from removing or renaming this class, so its static methods stay
 * reachable by name.
 */
@Keep
public class StepUnityHelper {

    /**
     * Holds the last index passed to PlayGame and stays at that value after backToApp.
     */
    public static int gameIndex = 0;

    /**
     * Static and process-wide; PlayGame sets it and backToApp clears it.
     */
    public static boolean isGamePlaying = false;

    public static void PlayGame(Activity activity, int index) {
        Intent intent = new Intent(activity, UnityPlayerActivity.class);
        activity.startActivity(intent);
        gameIndex = index;
        isGamePlaying = true;
        // Sends the index as a string to the ShowGame method of the GameManager object, for
        // example index 3 becomes the argument "3".
        UnityPlayer.UnitySendMessage("GameManager", "ShowGame", "" + index);
    }

    public static int getGameIndex() {
        return gameIndex;
    }

    public static void backToApp() {
        isGamePlaying = false;
        // The Unity task is moved to the back first, and then the main app screen is requested
        // through the custom action.
        UnityPlayer.currentActivity.moveTaskToBack(true);
        UnityPlayer.currentActivity.startActivity(new Intent("step.go.main"));
    }

    public static double getCustomCoin() {
        return RewardManager.INSTANCE.getCustomCoin();
    }

    public static void setCustomCoin(double walletCoin) {
        RewardManager.INSTANCE.setCustomCoin(walletCoin);
    }

    /**
     * Reads the static rate field directly, while setDiamond changes it through the singleton's
     * setter.
     */
    public static double getDiamond() {
        return RewardManager.currentRate;
    }

    public static void setDiamond(double rate) {
        RewardManager.INSTANCE.setCurrentRate(rate);
    }

    public static double getBonus() {
        return RewardManager.coinRate;
    }

    public static void setBonus(double rate) {
        RewardManager.INSTANCE.setCoinRate(rate);
    }

    public static double getCustomCoinShowRate() {
        return RewardManager.INSTANCE.getCoinMultiplier();
    }

    public static long getCurrentTimeStamp() {
        return ServerClock.INSTANCE.getCurrentTimeMillis();
    }

    public static void openPointsMallView(UnityPlayerActivity currentActivity) {
        AnalyticsEvent event = AnalyticsEvent.StepGo_pointmall_icon_click;
        JSONObject values = new JSONObject();
        StringHelper.logEventChecked(event, "eventName", values, "values", event, ": ", values, values);
        // The badge count is read before loading starts and is passed into the success callback.
        int badgeCount = WalletState.instance.badgeCount;
        currentActivity.showLoading();
        UserLoginGate loginGate = UserLoginGate.INSTANCE;
        // The AdRebateV1Task only starts once the gate finds a logged-in user, and its callbacks
        // then react to the result.
        loginGate
                .runWhenLoggedIn(
                        new AdRebateV1Task(
                                loginGate,
                                new PointsMallWithdrawCallback(currentActivity, badgeCount, ""),
                                new NewcomerPointsMallErrorCallback("", currentActivity)));
    }

    public static void openCustomMallView(UnityPlayerActivity currentActivity) {
        int mallBadgeCount = WalletState.instance.badgeCount;
        currentActivity.showLoading();
        UserLoginGate loginGate = UserLoginGate.INSTANCE;
        // The badge count is passed twice: once to the task and once to the page callback.
        loginGate
                .runWhenLoggedIn(
                        new CustomWithdrawTask(
                                loginGate,
                                WalletState.instance.badgeCount,
                                new CurrencyPageSuccessCallback(currentActivity, mallBadgeCount),
                                new CurrencyPageFailListener(currentActivity)));
    }

    public static void openInviteView(UnityPlayerActivity currentActivity) {
        currentActivity.showLoading();
        UserLoginGate loginGate = UserLoginGate.INSTANCE;
        loginGate
                .runWhenLoggedIn(
                        new InviteWithdrawStartTask(
                                loginGate,
                                new InvitePageSuccessCallback(currentActivity),
                                new AdRebateCoinInfoResponder(currentActivity)));
    }

    public static void openBonusView(UnityPlayerActivity currentActivity) {
        currentActivity.showLoading();
        UserLoginGate loginGate = UserLoginGate.INSTANCE;
        loginGate
                .runWhenLoggedIn(
                        new AdRebateCoinInfoTask(
                                loginGate,
                                new PrizePoolCallback(currentActivity),
                                new PrizePoolFailListener(currentActivity)));
    }

    /**
     * Each call counts as one level played for the given game index.
     */
    public static void sdkGameLevel(int gameIndex) {
        // progress amount left at its default
        TaskManager.INSTANCE.addProgress(TaskManager.TaskType.Game, 1);
        // A missing key yields 0, so the first call stores 1; if 4 is stored for game 2, the value
        // becomes 5.
        int level = PrefsStore.INSTANCE.getInt("KEY_GAME_LEVEL_" + gameIndex, 0) + 1;
        PrefsStore.INSTANCE.putInt2("KEY_GAME_LEVEL_" + gameIndex, level);
        HashMap<String, String> map = new HashMap<>();
        map.put("gameIndex", "" + gameIndex);
        AnalyticsEvent event = AnalyticsEvent.StepGo_gamelevel_times;
        JSONObject values = new JSONObject(map);
        StringHelper.logEvent(event, ": ", values, values);
        // Firebase receives only the event name with no parameters, so the gameIndex map is used
        // only by the StringHelper log.
        FirebaseAnalytics.getInstance(UnityPlayer.currentActivity).logEvent(event.name(), null);
    }

}
