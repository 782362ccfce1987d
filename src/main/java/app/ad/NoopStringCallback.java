/*
 * Shared, stateless AdSession result listener that ignores every result; ClientConfigListener
 * passes it when creating the session.
 */
package app.ad;

import app.ad.nativead.AdSession;

public final class NoopStringCallback implements AdSession.OKSpinListener {
    public static final NoopStringCallback instance = new NoopStringCallback();

    @Override
    public final void onResult(String result) {
    }
}
