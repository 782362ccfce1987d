/*
 * Failure listener for the goods list request; GoodsRequest builds a new one on each run() and
 * sets it as the request's fail handler.
 */
package app.reward;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rm.game.support.net.common.CallBackErrorListener;

import app.util.StringHelper;

public final class GoodsErrorRelay implements Response.ErrorListener {
    public final RewardLoginGate gate;

    public final CallBackErrorListener errorCallBack;

    /**
     * Both references are stored unchecked, so a null errorCallBack reaches
     * StringHelper.requestRewardGate as it is.
     */
    public GoodsErrorRelay(RewardLoginGate rewardLoginGate, CallBackErrorListener callBackErrorListener) {
        this.gate = rewardLoginGate;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Forwards the error, gate and errorCallBack to StringHelper.requestRewardGate,
        // passing "error" where most relays here pass "it".
        StringHelper.requestRewardGate(this.gate, "this$0", error, "error", error, this.errorCallBack);
    }
}
