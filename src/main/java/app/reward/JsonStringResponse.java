/*
 * Passes a reply on as its JSON text: the body is serialised and handed with successCallBack to
 * the gate's dispatchSuccess, so the callback gets a String rather than a bean.
 */
package app.reward;

import com.android.volley.Response;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class JsonStringResponse implements Response.Listener<JSONObject> {
    public final RewardLoginGate gate;

    public final CallBackListener successCallBack;

    public JsonStringResponse(RewardLoginGate rewardLoginGate, CallBackListener callBackListener) {
        this.gate = rewardLoginGate;
        this.successCallBack = callBackListener;
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        // JSONObject.toString() may return null; fall back to an empty string
        String text;
        // A null body also yields ""; the assignment inside the condition runs only when
        // jsonObject is non-null.
        if (jsonObject == null || (text = jsonObject.toString()) == null) {
            text = "";
        }
        gate.dispatchSuccess(text, successCallBack);
    }
}
