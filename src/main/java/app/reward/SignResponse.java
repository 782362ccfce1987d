/*
 * Turns a sign reply into a SignBean with Gson and hands it with successCallBack to the gate's
 * dispatchSuccess.
 */
package app.reward;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.rm.game.support.net.bean.SignBean;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class SignResponse implements Response.Listener<JSONObject> {
    public final RewardLoginGate gate;

    public final CallBackListener successCallBack;

    public SignResponse(RewardLoginGate rewardLoginGate, CallBackListener callBackListener) {
        this.gate = rewardLoginGate;
        this.successCallBack = callBackListener;
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        // String.valueOf turns a null body into the text "null" instead of throwing; a Gson parse
        // error is not caught and leaves onResponse.
        SignBean signBean = new Gson().fromJson(String.valueOf(jsonObject), SignBean.class);
        gate.dispatchSuccess(signBean, successCallBack);
    }
}
