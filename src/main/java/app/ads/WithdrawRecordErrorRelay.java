/*
 * Error listener for the withdraw-record request. Each VolleyError goes unchanged to
 * owner.postError, with the caller's error listener; the relay does no handling of its own.
 */
package app.ads;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rm.game.support.net.common.CallBackErrorListener;

public final  class WithdrawRecordErrorRelay implements Response.ErrorListener{

    public final AdLoginGate owner;

    public final CallBackErrorListener errorListener;

    public WithdrawRecordErrorRelay(AdLoginGate owner, CallBackErrorListener errorListener) {
        this.owner = owner;
        this.errorListener = errorListener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        owner.postError(error, errorListener);
    }
}
