/*
 * Volley success listener that discards the response object and runs the wrapped Runnable, which
 * must be non-null.
 */
package app.context;

import com.android.volley.Response;


public final class RunnableLoginListener implements Response.Listener {
    public final Runnable runnable;

    public RunnableLoginListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        runnable.run();
    }
}
