/*
 * Volley error listener that ignores the VolleyError and simply runs the wrapped Runnable; that
 * Runnable must be non-null or onErrorResponse throws.
 */
package app.context;

import com.android.volley.Response;
import com.android.volley.VolleyError;


public final class RunnableErrorListener implements Response.ErrorListener {
    public final Runnable runnable;

    public RunnableErrorListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        runnable.run();
    }
}
