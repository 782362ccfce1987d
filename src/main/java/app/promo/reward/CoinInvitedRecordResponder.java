/*
 * Volley success listener that turns the JSON reply into a CoinInvitedRecord with the gate's gson
 * and passes the record and the caller's callback to UserLoginGate.sendWithCallback.
 */
package app.promo.reward;


import com.android.volley.Response;

import com.rm.game.support.net.bean.CoinInvitedRecord;
import com.rm.game.support.net.common.CallBackListener;


import org.json.JSONObject;

public final class CoinInvitedRecordResponder implements Response.Listener {
    public final UserLoginGate rewardApi;
    public final CallBackListener originalSuccessCb;

    public CoinInvitedRecordResponder(UserLoginGate rewardApi, CallBackListener callBackListener) {
        this.rewardApi = rewardApi;
        this.originalSuccessCb = callBackListener;
    }

    @Override // d.c.b.q.b_2
    public final void onResponse(Object obj) {
        // Any other response type throws ClassCastException; a null response is serialised by
        // String.valueOf as "null" and parsed from that text.
        JSONObject jSONObject = (JSONObject) obj;
        // Compiler-outlined helper; returns the parser for the response
        CoinInvitedRecord coinInvitedRecord = rewardApi.gson.fromJson(String.valueOf(jSONObject), CoinInvitedRecord.class);
        rewardApi.sendWithCallback(coinInvitedRecord, originalSuccessCb);
    }
}
