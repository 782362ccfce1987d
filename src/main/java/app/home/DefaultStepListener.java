/*
 * Holds one shared StepCallback instance, with no state, in INSTANCE.
 */
package app.home;

import app.home.ui.step.StepCallback;

public final class DefaultStepListener implements StepCallback {
    public static final DefaultStepListener INSTANCE = new DefaultStepListener();
}
