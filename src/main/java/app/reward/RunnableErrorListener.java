/*
 * Lets a plain Runnable serve as a Volley error listener; the task gets no error and runs
 * synchronously inside onErrorResponse.
 */
package app.reward;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Runs the wrapped task whatever the error was. */
public final class RunnableErrorListener implements Response.ErrorListener {
    public final Runnable runnable;

    public RunnableErrorListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        runnable.run();
    }
}
