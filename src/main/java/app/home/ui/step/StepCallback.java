/*
 * Marker interface with no methods, implemented by DefaultStepListener.
 */
package app.home.ui.step;

public interface StepCallback {
}
