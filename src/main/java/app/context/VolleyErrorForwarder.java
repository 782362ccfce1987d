/*
 * Volley error listener that does not handle the error itself but wraps it with the caller's
 * callback in an ErrorCallbackTask and posts that through MainHandlerUtil, matching how
 * JsonResponseListener defers the success path in BindEmailTask.
 */
package app.context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.MainHandlerUtil;

import com.rm.game.support.net.common.CallBackErrorListener;


public final class VolleyErrorForwarder implements Response.ErrorListener {
    public final AppContextHolder appContextHolder;
    public final CallBackErrorListener wrappedCallback;

    public VolleyErrorForwarder(AppContextHolder appContextHolder, CallBackErrorListener callBackErrorListener) {
        this.appContextHolder = appContextHolder;
        this.wrappedCallback = callBackErrorListener;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        MainHandlerUtil.post(new ErrorCallbackTask(this.wrappedCallback, error), true);
    }
}
