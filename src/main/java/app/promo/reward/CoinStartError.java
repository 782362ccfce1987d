/*
 * Error listener for the coin_start request that hands rewardApi, the VolleyError and the caller's
 * errorCallBack to StringHelper.requestLoginGate.
 */
package app.promo.reward;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.StringHelper;
import com.rm.game.support.net.common.CallBackErrorListener;

public final class CoinStartError implements Response.ErrorListener {
    public final UserLoginGate rewardApi;
    public final CallBackErrorListener errorCallBack;

    public CoinStartError(UserLoginGate rewardApi, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The labels "this$0" and "error" go along with the objects, and the error is passed
        // twice, the same as in the other error listeners above.
        StringHelper.requestLoginGate(this.rewardApi, "this$0", error, "error", error, this.errorCallBack);
    }
}
