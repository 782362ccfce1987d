/*
 * Adds nothing to AdController; implementers take on the same contract.
 */
package app.surfing.ads;

public interface ExtendedAdController extends AdController {


}
