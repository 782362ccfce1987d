/*
 * Receives ad lifecycle events: close, start, load and request.
 */
package app.surfing.ads;

public interface AdEventListener {

    void onClose();

    void onStart();

    void onLoaded();

    void onRequested();

}
