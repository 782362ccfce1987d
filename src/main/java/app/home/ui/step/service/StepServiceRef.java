/*
 * Immutable holder for one StepService, which StepCounter.flushSteps uses to push step totals.
 */
package app.home.ui.step.service;

import com.rm.game.step.home.step.service.StepService;

public final class StepServiceRef {
    public final StepService service;

    public StepServiceRef(StepService service) {
        this.service = service;
    }
}
