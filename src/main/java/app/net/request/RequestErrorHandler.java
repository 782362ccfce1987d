/*
 * Error listener used by NetRequest.executeWithBody; it logs the error message, empty for a null
 * error, and a separator line before passing the error on.
 */
package app.net.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.image.ImageLoaderUtils;

public final class RequestErrorHandler implements Response.ErrorListener {
    public final NetRequest request;

    public RequestErrorHandler(NetRequest request) {
        this.request = request;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ImageLoaderUtils.log("NetRequest", "Response:" + (error != null ? error.getMessage() : ""));
        ImageLoaderUtils.log("NetRequest", "============================");
        // Looked up at delivery time; nothing is called when it is null.
        Response.ErrorListener listener = request.errorListener;
        if (listener != null) {
            listener.onErrorResponse(error);
        }
    }
}
