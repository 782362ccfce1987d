/*
 * Reports a successful choose reply: the JSON body is ignored and Boolean true goes with
 * successCallBack to the gate's dispatchSuccess, so callers learn only that the call succeeded.
 */
package app.reward;

import com.android.volley.Response;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class ChooseResponse implements Response.Listener<JSONObject> {
    public final RewardLoginGate gate;

    public final CallBackListener successCallBack;

    public ChooseResponse(RewardLoginGate rewardLoginGate, CallBackListener callBackListener) {
        this.gate = rewardLoginGate;
        this.successCallBack = callBackListener;
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        gate.dispatchSuccess(Boolean.valueOf(true), successCallBack);
    }
}
