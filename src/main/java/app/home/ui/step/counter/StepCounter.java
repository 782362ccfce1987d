/*
 * Keeps step totals fed by its own StepDetector, which the constructor wires back to this instance
 * as its listener. flushSteps pushes pendingSteps into the StepService held by serviceHolder. It
 * does nothing until serviceHolder is set.
 */
package app.home.ui.step.counter;

import com.rm.game.step.home.step.service.StepService;

import app.home.ui.step.service.StepServiceRef;

public class StepCounter implements StepEventHandler {

    public int stepCount = 0;
    public int pendingSteps = 0;

    public StepDetector detector;

    public long previousTime = 0;
    public long lastTime = 0;

    public StepServiceRef serviceHolder;

    public StepCounter() {
        detector = new StepDetector();
        detector.listener = this;
    }

    public void flushSteps() {
        if (serviceHolder != null) {
            int pending = this.pendingSteps;
            StepService svc = serviceHolder.service;
            // The whole running total is written to stepSensor on every flush, not just the
            // increment since the last one.
            svc.stepSensor = pending;
            svc.updateSteps();
        }
    }
}
