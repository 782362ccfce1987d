/*
 * Declares no fields or methods and holds no state.
 */
package app.surfing.ads;

public class EmptyHolder {

}
