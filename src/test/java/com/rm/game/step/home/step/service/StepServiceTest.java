/*
 * Drives the step service under Robolectric with shadow sensors and checks where counted steps end
 * up: the live count in the wallet session's badge, the day's row in the step database, and the
 * lifetime total in prefs. Each test adds exactly one sensor type to the shadow sensor manager
 * before binding, and the three sensor types give three different counting behaviours. setUp
 * clears prefs, session listeners, badge and the step table so every test starts from an empty
 * day; tearDown destroys whichever service the test bound. Binding goes through
 * StepServiceConnection, so the service is handed over as the app's screens receive it.
 */
package com.rm.game.step.home.step.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.rm.game.step.StepServiceConnection;
import com.rm.game.step.home.step.bean.StepData;
import com.rm.game.step.home.step.db.StepDatabase;
import com.rm.game.support.StepApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;

import app.ad.ServerClock;
import app.ad.WalletState;
import app.home.DefaultStepListener;
import app.ui.util.PrefsStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = StepApplication.class)
public class StepServiceTest {
    /**
     * Shadow of the application's sensor manager, set in setUp; events sent through it reach every
     * listener the service registered on the real manager.
     */
    private ShadowSensorManager sensors;
    /**
     * Step-counter sensor, created only by the tests that use one; the detector and accelerometer
     * tests leave it unset.
     */
    private Sensor counter;

    @Before
    public void setUp() {
        // commit rather than apply, so the cleared prefs are written before the service reads the
        // lifetime total and stored values.
        PrefsStore.INSTANCE.getPrefs().edit().clear().commit();
        // The date change test pushes the base a day ahead and the accelerometer test moves it
        // forward sample by sample; resetting it here keeps today() the real current date for the
        // next test.
        ServerClock.INSTANCE.setWallClockBase(System.currentTimeMillis());
        // screens of earlier tests in this process may still listen to the session
        WalletState.instance.getListeners().clear();
        WalletState.instance.setBadgeCount(0);
        // 30000 is the span counterStepsReachSessionDatabaseAndTotal idles the main looper for
        // before it expects the day's row and total written.
        StepService.duration = 30000;
        // Empties the step table so find(today()) sees only rows this test writes; the detector
        // test seeds its own row after this.
        StepDatabase.get(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .delete(StepDatabase.TABLE, null, null);
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        sensors = shadowOf(manager);
    }

    private ServiceController<StepService> controller;

    /**
     * Destroys the service bound by bindThroughConnection; controller is still null when a test
     * fails before binding.
     */
    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * Builds and creates the service, then passes its binder to a new StepServiceConnection as the
     * system would after bindService. The first test checks that the service's step listener is
     * DefaultStepListener after this.
     */
    private StepService bindThroughConnection() {
        controller = Robolectric.buildService(StepService.class).create();
        StepService service = controller.get();
        new StepServiceConnection().onServiceConnected(new ComponentName(service, StepService.class),
                service.onBind(new Intent()));
        return service;
    }

    /**
     * Sends one single-value event to all listeners on the shadow manager. For a counter the value
     * is a running total, for a detector each event is one step.
     */
    private void step(Sensor sensor, float value) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[]{value}).setTimestamp(System.nanoTime()).build());
    }

    /**
     * Row key in yyyy-MM-dd, taken from the server clock so it follows the shifts the tests make
     * to its wall-clock base; Locale.US keeps the digits ASCII.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(ServerClock.INSTANCE.getCurrentDate());
    }

    @Test
    public void counterStepsReachSessionDatabaseAndTotal() {
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);
        StepService service = bindThroughConnection();
        assertEquals(DefaultStepListener.INSTANCE, service.getStepListener());
        int totalBefore = PrefsStore.INSTANCE.getTotalStepCount();

        step(counter, 5000f);   // the first value is the base
        step(counter, 5012f);
        step(counter, 5020f);
        assertEquals(20, WalletState.instance.badgeCount);

        // the save timer writes the day's row and the lifetime total
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30000));
        StepData row = StepDatabase.get(service).find(today());
        assertEquals("20", row.getStep());
        // The total grows by the day's 20 against the value read before the first event.
        assertEquals(totalBefore + 20, PrefsStore.INSTANCE.getTotalStepCount());
    }

    @Test
    public void detectorCountsEachStepAndRestartsFromTheStoredDay() {
        StepDatabase.get(RuntimeEnvironment.getApplication()).save(new StepData(today(), "7"));
        Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        sensors.addSensor(detector);
        StepService service = bindThroughConnection();
        assertEquals(7, WalletState.instance.badgeCount);

        step(detector, 1f);
        step(detector, 1f);
        assertEquals(9, WalletState.instance.badgeCount);
        // Calls the static save directly instead of waiting out the timer span.
        StepService.saveData(service);
        assertEquals("9", StepDatabase.get(service).find(today()).getStep());
    }

    @Test
    public void newDayStartsFromZeroAfterSavingTheOldDay() {
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);
        StepService service = bindThroughConnection();
        String firstDay = today();
        step(counter, 100f);
        step(counter, 130f);

        // The clock moves first, so the service and today() already see the next date when the
        // broadcast is handled.
        ServerClock.INSTANCE.setWallClockBase(ServerClock.INSTANCE.getWallClockBase() + 24L * 3600 * 1000);
        service.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        // Runs the main looper so the queued broadcast reaches the service's receiver.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("30", StepDatabase.get(service).find(firstDay).getStep());
        assertEquals(0, WalletState.instance.badgeCount);
        step(counter, 135f);
        assertEquals(5, WalletState.instance.badgeCount);
        assertNull(StepDatabase.get(service).find("1999-01-01"));
    }

    @Test
    public void accelerometerFallbackCountsThroughStepDetector() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        bindThroughConnection();
        assertEquals(0, StepService.sensorType);

        // walking: a swing of ~4 m/s² every 400 ms; the third close step releases three at once
        long t = 0;
        float[] wave = {9.8f, 11f, 13f, 11f, 8f, 7f, 9.8f};
        for (int stepIndex = 0; stepIndex < 6; stepIndex++) {
            for (float v : wave) {
                // Each of the seven samples moves the server clock 60 ms while event timestamps
                // only count up by one, so one swing spans 7 × 60 = 420 ms of server time.
                ServerClock.INSTANCE.setWallClockBase(ServerClock.INSTANCE.getWallClockBase() + 60);
                sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                        .setSensor(accelerometer).setValues(new float[]{0f, 0f, v})
                        .setTimestamp(++t).build());
            }
        }
        int steps = WalletState.instance.badgeCount;
        // A lower bound of 3 out of 6 swings; the failure message carries the actual count.
        org.junit.Assert.assertTrue("steps " + steps, steps >= 3);
    }
}
