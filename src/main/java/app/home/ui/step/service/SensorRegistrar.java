/*
 * Binds a StepService to a hardware step sensor. It fetches a fresh SensorManager, prefers the
 * step-counter sensor, falls back to the step-detector sensor, and records the chosen type in the
 * static StepService.sensorType. With neither sensor present it calls onNoStepSensor and registers
 * nothing.
 */
package app.home.ui.step.service;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.rm.game.step.home.step.service.StepService;

public final class SensorRegistrar implements Runnable {
    public final StepService service;

    public SensorRegistrar(StepService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        StepService service = this.service;
        if (service.sensorManager != null) {
            service.sensorManager = null;
        }
        service.sensorManager = (SensorManager) service.getSystemService("sensor");
        Sensor defaultSensor = service.sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        Sensor stepDetectorSensor = service.sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        // At most one listener is registered per run. The service itself is the listener and
        // receives events at the normal sensor delay.
        if (defaultSensor != null) {
            StepService.sensorType = Sensor.TYPE_STEP_COUNTER;
            service.sensorManager.registerListener(service, defaultSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else if (stepDetectorSensor != null) {
            StepService.sensorType = Sensor.TYPE_STEP_DETECTOR;
            service.sensorManager.registerListener(service, stepDetectorSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            service.onNoStepSensor();
        }
    }
}
