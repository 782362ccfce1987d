package app.model;

/**
 * Holds no state: the constructor ignores climbSteps.
 */
public class CoinBox<T> {
    /**
     * climbSteps is accepted but never stored or read.
     */
    public CoinBox(int climbSteps) {
    }
}
