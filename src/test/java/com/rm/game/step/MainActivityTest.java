/*
 * Drives MainActivity under Robolectric after a real sign-in: open() builds a StepService and
 * registers its binder, runs SplashActivity against BackendServer, and launches MainActivity with
 * the intent Splash produced. The tests check the bottom tabs and paging, the step counter path
 * into WalletState.badgeCount and then StepDatabase, the permission-denied dialog and the back
 * key. setUp and tearDown write to SignInHandler.switches, a static map that other test classes
 * share. Each test therefore starts with the video tab off and the coin wall on, and the video
 * switch goes back to 1 afterwards.
 */
package com.rm.game.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.rm.game.step.home.step.service.StepService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import analytics.EventLogger;
import app.ad.ServerClock;
import app.ad.WalletState;
import stubs.server.SignInHandler;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The switches are read during sign-in, so they must be in place before open() runs
        // Splash.
        SignInHandler.switches.put("short_video", 0);
        SignInHandler.switches.put("coin_wall", 1);
    }

    /**
     * Kept so tearDown can pause the activity. It stays null if a test fails before open()
     * returns.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // Puts the video switch back, because the static map outlives this test instance.
        SignInHandler.switches.put("short_video", 1);
        // Paused pages take their listeners off the process-wide session, so later tests' step
        // changes do not reach this test's fragments.
        if (controller != null) {
            controller.pause();
        }
    }

    /**
     * The StepService binder is registered before MainActivity is built, so any bindService call
     * it makes gets the running service. signIn returns only once Splash has started MainActivity,
     * so setup() runs with the session already filled.
     */
    private MainActivity open() {
        ShellTestSupport.hostStepService();
        Intent main = ShellTestSupport.signIn();
        controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        return controller.get();
    }

    @Test
    public void tabsFollowTheSignedInSwitchesAndTabTapsSwitchPages() {
        // Granted before open(), so the activity can start StepService; the end of the test checks
        // that it did.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        // an earlier MainActivity showed the video tab at the page that is now the game's
        MainActivity.TabType.VIDEO.setIndex(1);
        // TabType indices are static and were left with VIDEO on 1. The asserts below show that
        // opening recomputes them from the switches.
        MainActivity main = open();
        ViewPager pager = main.findViewById(R.id.view_pager);

        assertEquals(View.GONE, main.findViewById(R.id.layout_video).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_offer_wall).getVisibility());
        // With the video tab hidden the adapter holds four pages, GAME takes index 1 (the one
        // VIDEO was left on) and USER takes 3.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, MainActivity.TabType.GAME.getIndex());
        assertEquals(3, MainActivity.TabType.USER.getIndex());

        main.findViewById(R.id.layout_user).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(EventLogger.eventNames().contains("StepGo_bottombutton_me"));
        // Counted rather than checked for presence, because the event list is process-wide and an
        // earlier test may have logged the same name. The count must rise by exactly one.
        long gameEvents = EventLogger.eventNames().stream().filter("StepGo_bottombutton_game"::equals).count();
        main.skipToPage(MainActivity.TabType.GAME);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(gameEvents + 1, EventLogger.eventNames().stream().filter("StepGo_bottombutton_game"::equals).count());
        // backToLastPage returns to the page held before skipToPage, which here is USER at 3.
        main.backToLastPage();
        assertEquals(3, pager.getCurrentItem());

        // with the permission, the step service is started
        Intent service = shadowOf(app).getNextStartedService();
        // The first service started since the grant must be StepService.
        assertEquals(StepService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void sensorStepsReachTheSessionAndTheDatabaseThroughMain() {
        // the device: a step counter, the permission allowed, MainActivity on top of the task
        android.hardware.SensorManager sensorManager =
                (android.hardware.SensorManager) app.getSystemService(android.content.Context.SENSOR_SERVICE);
        // A step counter sensor is added so the step code finds one on this device.
        android.hardware.Sensor counter = org.robolectric.shadows.ShadowSensor.newInstance(
                android.hardware.Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensorManager).addSensor(counter);
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        MainActivity main = open();
        // The task list names MainActivity as the top activity, for any check of which activity is
        // in front.
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = main.getComponentName();
        shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(task));

        // badgeCount is the session's step total and may be non-zero from earlier tests, so the
        // test measures a difference.
        int before = WalletState.instance.badgeCount;
        // Counter readings are running totals. 4000, 4010 and 4025 give deltas of 10 and 15, so 25
        // new steps are expected, with the first reading serving as the baseline.
        for (float total : new float[]{4000f, 4010f, 4025f}) {
            shadowOf(sensorManager).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder
                    .newBuilder().setSensor(counter).setValues(new float[]{total})
                    .setTimestamp(System.nanoTime()).build());
        }
        // The condition is already true, so this only runs the final idle, flushing whatever the
        // sensor events posted to the main looper.
        ShellTestSupport.runLooperUntil(() -> true);
        assertEquals(before + 25, WalletState.instance.badgeCount);

        // Advancing the main looper clock by StepService.duration lets delayed work of that length
        // run before the database is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(StepService.duration));
        // The row key is built from ServerClock's date, not the device clock. Locale.US keeps the
        // yyyy-MM-dd digits in ASCII.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
                .format(ServerClock.INSTANCE.getCurrentDate());
        assertEquals(String.valueOf(before + 25),
                com.rm.game.step.home.step.db.StepDatabase.get(app).find(today).getStep());
    }

    @Test
    public void deniedPermissionShowsTheDialogAndCancelCloses() {
        // Nothing is granted in this test, so opening MainActivity requests ACTIVITY_RECOGNITION.
        MainActivity main = open();
        assertTrue(shadowOf(main).getLastRequestedPermission().requestedPermissions[0]
                .equals(Manifest.permission.ACTIVITY_RECOGNITION));
        // Robolectric never answers a permission request by itself, so the denial is delivered
        // directly.
        main.onRequestPermissionsResult(888, new String[]{Manifest.permission.ACTIVITY_RECOGNITION},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button closes the app. runLooperUntil waits for isFinishing and fails after
        // 15 seconds if it never becomes true.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShellTestSupport.runLooperUntil(main::isFinishing);
    }

    @Test
    public void backSendsTheTaskBackInsteadOfClosing() {
        MainActivity main = open();
        // onKeyDown must return true, consuming back, while the activity is left unfinished.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(main.isFinishing());
    }
}
