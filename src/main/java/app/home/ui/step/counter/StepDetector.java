/*
 * Detects steps from three-axis sensor readings. Each event's values are reduced to a vector
 * magnitude. Rises and falls of that magnitude mark peaks and valleys. A peak counts as a step
 * when it comes at least 250 ms after the previous one and its peak-to-valley swing reaches an
 * adaptive threshold. Accepted steps are reported by casting listener to StepCounter and updating
 * its fields directly, so listener must be a StepCounter. The threshold is re-derived from a
 * four-slot history of recent swings.
 */
package app.home.ui.step.counter;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import app.ad.ServerClock;

public class StepDetector implements SensorEventListener {

    public float[] accelValues = new float[3];
    public float[] amplitudeHistory = new float[4];
    public int historyIndex = 0;

    public boolean aboveThreshold = false;
    public int peakCount = 0;
    public int lastPeakCount = 0;
    public boolean wasAboveThreshold = false;

    public float peakValue = 0.0f;
    public float valleyValue = 0.0f;

    public long lastStepTime = 0L;
    public long prevStepTime = 0L;
    public long nowMillis = 0L;

    public float magnitude = 0.0f;
    public float lastMagnitude = 0.0f;

    /**
     * Minimum peak-to-valley swing for a step. It starts at 2.0 and is later set from the
     * amplitude history to 1.3, 2.0, 2.3, 3.3 or 4.3.
     */
    public float stepThreshold = 2.0f;

    public StepEventHandler listener;

    public StepDetector() {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        for (int i = 0; i < 3; i++) {
            accelValues[i] = event.values[i];
        }
        magnitude = (float) Math.sqrt(
                accelValues[0] * accelValues[0] +
                        accelValues[1] * accelValues[1] +
                        accelValues[2] * accelValues[2]
        );

        // The first reading only seeds lastMagnitude, since there is nothing to compare it
        // against. A reading whose magnitude is exactly 0 leaves it at 0, so the next event seeds
        // again.
        if (lastMagnitude == 0.0f) {
            lastMagnitude = magnitude;
        } else {
            wasAboveThreshold = aboveThreshold;

            // An equal or rising magnitude extends the current climb. A drop stores the climb's
            // rise count in lastPeakCount and resets the counter.
            if (magnitude >= lastMagnitude) {
                aboveThreshold = true;
                peakCount++;
            } else {
                lastPeakCount = peakCount;
                peakCount = 0;
                aboveThreshold = false;
            }

            boolean stepDetected = false;

            // A peak is the first fall after a climb of at least two rises, or after a climb whose
            // top reached 20. For example, readings 9, 10, 11, 10 give two rises, so 11 becomes
            // peakValue.
            if (
                    !aboveThreshold
                            && wasAboveThreshold
                            && (lastPeakCount >= 2 || lastMagnitude >= 20.0f)
            ) {
                peakValue = lastMagnitude;
                stepDetected = true;
            } else if (
                    !wasAboveThreshold && aboveThreshold
            ) {
                // The first rise after a fall records lastMagnitude as the valley that the next
                // peak's swing is measured from.
                valleyValue = lastMagnitude;
            }

            if (stepDetected) {
                prevStepTime = lastStepTime;
                ServerClock clockCompanion = ServerClock.INSTANCE;
                ServerClock serverClock = ServerClock.INSTANCE;
                nowMillis = serverClock.getCurrentTimeMillis();
                // For example, a peak of 11 and a valley of 8.5 give a swing of 2.5. With a
                // threshold of 2.0, that peak is accepted if at least 250 ms have passed since
                // prevStepTime.
                if (nowMillis - prevStepTime >= 250L && (peakValue - valleyValue) >= stepThreshold) {
                    lastStepTime = nowMillis;

                    StepCounter stepCounter = (StepCounter) listener;
                    stepCounter.previousTime = stepCounter.lastTime;
                    stepCounter.lastTime = serverClock.getCurrentTimeMillis();

                    long interval = stepCounter.lastTime - stepCounter.previousTime;
                    // A gap over 3 s restarts the run at 1. The third step of a run adds all three
                    // at once to pendingSteps, and each later step adds one, so one or two lone
                    // steps are never counted. A first step is compared against a previousTime of
                    // 0 and so always starts a run.
                    if (interval <= 3000L) {
                        if (stepCounter.stepCount < 2) {
                            stepCounter.stepCount++;
                        } else if (stepCounter.stepCount == 2) {
                            stepCounter.stepCount++;
                            stepCounter.pendingSteps += stepCounter.stepCount;
                            stepCounter.flushSteps();
                        } else {
                            stepCounter.pendingSteps++;
                            stepCounter.flushSteps();
                        }
                    } else {
                        stepCounter.stepCount = 1;
                    }
                }
                // This check runs for any peak that passes the 250 ms gap, even one the threshold
                // rejected. Swings of at least 1.3 therefore still feed the history and can lower
                // the threshold.
                if ((nowMillis - prevStepTime) >= 250L) {
                    float amp = peakValue - valleyValue;
                    if (amp >= 1.3f) {
                        lastStepTime = nowMillis;
                        float newThreshold = stepThreshold;

                        // The first four qualifying swings only fill the history, and the
                        // threshold stays unchanged until the history is full.
                        if (historyIndex < 4) {
                            amplitudeHistory[historyIndex] = amp;
                            historyIndex++;
                        } else {
                            // The average is taken before the current swing is stored, so amp only
                            // affects later updates. For example, stored swings 4, 5, 6, 7 average
                            // 5.5, which gives 2.3. Then the oldest is dropped and amp is
                            // appended.
                            float sum = 0.0f;
                            for (float val : amplitudeHistory) sum += val;
                            float avgAmp = sum / amplitudeHistory.length;

                            // average amplitudes below 3.0 fall back to the minimum threshold
                            newThreshold = 1.3f;
                            if (avgAmp >= 8.0f) {
                                newThreshold = 4.3f;
                            } else if (avgAmp >= 7.0f && avgAmp < 8.0f) {
                                newThreshold = 3.3f;
                            } else if (avgAmp >= 4.0f && avgAmp < 7.0f) {
                                newThreshold = 2.3f;
                            } else if (avgAmp >= 3.0f && avgAmp < 4.0f) {
                                newThreshold = 2.0f;
                            }

                            for (int i = 1; i < 4; i++) {
                                amplitudeHistory[i - 1] = amplitudeHistory[i];
                            }
                            amplitudeHistory[3] = amp;
                        }
                        stepThreshold = newThreshold;
                    }
                }
            }
        }
        // Updated on every event, so each comparison is against the immediately preceding reading.
        lastMagnitude = magnitude;
    }
}
