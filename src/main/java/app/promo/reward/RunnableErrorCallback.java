/*
 * Volley error listener that discards the VolleyError and runs the stored Runnable instead.
 */
package app.promo.reward;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RunnableErrorCallback implements Response.ErrorListener {
    public final Runnable runnable;
  public RunnableErrorCallback(Runnable runnable) {
      this.runnable = runnable;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
      // A null runnable throws NullPointerException here.
      runnable.run();
  }
}
