/*
 * Volley error listener that ignores the error and runs the Runnable it was built with, once per
 * error callback.
 */
package app.ads;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final  class RunnableErrorRelay implements Response.ErrorListener{

    public final Runnable runnable;

    public RunnableErrorRelay(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        runnable.run();
    }
}
