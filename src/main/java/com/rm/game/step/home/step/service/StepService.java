package com.rm.game.step.home.step.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.rm.game.step.home.step.bean.StepData;
import com.rm.game.step.home.step.db.StepDatabase;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.ad.ServerClock;
import app.ad.WalletState;
import app.home.ui.step.StepCallback;
import app.home.ui.step.counter.StepCounter;
import app.home.ui.step.service.ScreenStateReceiver;
import app.home.ui.step.service.SensorRegistrar;
import app.home.ui.step.service.StepServiceRef;
import app.ui.util.PrefsStore;

/**
 * Counts today's steps from the step counter sensor, else the step detector, else the
 * accelerometer (StepCounter/StepDetector). Each change goes to the session's badge count; the day's
 * row in StepData and the lifetime total (prefs KEY_TOTAL_STEP_COUNT) are saved every duration ms
 * and on the broadcasts ScreenStateReceiver handles. Days follow ServerClock.
 */
public class StepService extends Service implements SensorEventListener {
    public static final String KEY_TOTAL_STEP_COUNT = "KEY_TOTAL_STEP_COUNT";

    /** Save interval in ms: 30000, 60000 while the screen is off. */
    public static int duration = 30000;
    /** The sensor type chosen by SensorRegistrar (0 for the accelerometer fallback). */
    public static int sensorType = 0;

    public String tag = "StepService";
    public SensorManager sensorManager;
    /** Running total reported by the source; updateSteps adds what it grew by. */
    public int stepSensor = -1;

    private final StepBinder binder = new StepBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable saveTask = new Runnable() {
        @Override
        public void run() {
            saveData(StepService.this);
            handler.postDelayed(this, duration);
        }
    };
    private ScreenStateReceiver receiver;
    private StepCounter counter;
    private StepCallback stepListener;
    private boolean initialized;
    private int badgeCount;
    private int lastStepSensor = -1;
    private int unsavedTotal;
    private String currentDay;

    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        initialize();
        return START_STICKY;
    }

    /** Loads today's count, listens for the screen and date broadcasts, registers the sensor and
     *  starts the save timer; later calls do nothing. */
    public void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        currentDay = today();
        badgeCount = storedSteps(currentDay);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(Intent.ACTION_SHUTDOWN);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        receiver = new ScreenStateReceiver(this);
        registerReceiver(receiver, filter);
        new SensorRegistrar(this).run();
        handler.postDelayed(saveTask, duration);
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public StepCallback getStepListener() {
        return stepListener;
    }

    public void setStepListener(StepCallback stepListener) {
        this.stepListener = stepListener;
    }

    /** No step sensor: counts from the accelerometer through StepCounter, which starts at 0. */
    public void onNoStepSensor() {
        sensorType = 0;
        lastStepSensor = 0;
        counter = new StepCounter();
        counter.serviceHolder = new StepServiceRef(this);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(counter.detector, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (sensorType == Sensor.TYPE_STEP_COUNTER) {
            stepSensor = (int) event.values[0];
            updateSteps();
        } else if (sensorType == Sensor.TYPE_STEP_DETECTOR) {
            if (event.values[0] == 1.0f) {
                addSteps(1);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Adds what stepSensor grew by since the last call; the first counter value is the base. A
     *  smaller value (counter reset by a reboot) counts from zero. */
    public void updateSteps() {
        if (lastStepSensor < 0) {
            lastStepSensor = stepSensor;
            return;
        }
        int delta = stepSensor >= lastStepSensor ? stepSensor - lastStepSensor : stepSensor;
        lastStepSensor = stepSensor;
        if (delta > 0) {
            addSteps(delta);
        }
    }

    private void addSteps(int delta) {
        if (!today().equals(currentDay)) {
            saveData(this);
            refreshData();
        }
        badgeCount += delta;
        unsavedTotal += delta;
        publish();
    }

    private void publish() {
        final int steps = badgeCount;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            WalletState.instance.setBadgeCount(steps);
        } else {
            handler.post(() -> WalletState.instance.setBadgeCount(steps));
        }
    }

    /** On a new day, starts from that day's stored count (0 for a day not seen yet). */
    public void refreshData() {
        String day = today();
        if (!day.equals(currentDay)) {
            currentDay = day;
            badgeCount = storedSteps(day);
            publish();
        }
    }

    /** Writes the current day's row and adds the steps counted since the last save to the
     *  lifetime total. */
    public static void saveData(StepService service) {
        if (service.currentDay == null) {
            return;
        }
        StepDatabase.get(service).save(new StepData(service.currentDay, String.valueOf(service.badgeCount)));
        if (service.unsavedTotal > 0) {
            int total = PrefsStore.INSTANCE.getInt(KEY_TOTAL_STEP_COUNT, 0) + service.unsavedTotal;
            service.unsavedTotal = 0;
            PrefsStore.INSTANCE.putInt2(KEY_TOTAL_STEP_COUNT, total);
        }
    }

    private int storedSteps(String day) {
        StepData data = StepDatabase.get(this).find(day);
        if (data == null || data.getStep() == null) {
            return 0;
        }
        try {
            return Integer.parseInt(data.getStep());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(ServerClock.INSTANCE.getCurrentDate());
    }

    @Override
    public void onDestroy() {
        saveData(this);
        handler.removeCallbacks(saveTask);
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            if (counter != null) {
                sensorManager.unregisterListener(counter.detector);
            }
        }
        super.onDestroy();
    }
}
