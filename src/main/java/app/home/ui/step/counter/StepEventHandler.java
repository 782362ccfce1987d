/*
 * Empty marker interface, used as StepDetector's listener type and implemented by StepCounter.
 */
package app.home.ui.step.counter;

public interface StepEventHandler {

}
