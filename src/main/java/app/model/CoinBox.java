/*
 * Serializable generic type with no fields, whose one constructor takes an int.
 */
package app.model;

import java.io.Serializable;

public class CoinBox<T> implements Serializable {
    public CoinBox(int climbSteps) {
    }
}
