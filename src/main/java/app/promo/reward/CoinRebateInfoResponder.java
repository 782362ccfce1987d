/*
 * Volley success listener used by CoinWallTakeTask; despite its own name it parses the reply as an
 * AdRebateInfo, like AdRebateInfoResponder, and forwards it with the caller's callback to
 * UserLoginGate.sendWithCallback.
 */
package app.promo.reward;


import com.android.volley.Response;

import com.rm.game.support.net.bean.AdRebateInfo;
import com.rm.game.support.net.common.CallBackListener;


import org.json.JSONObject;

public final class CoinRebateInfoResponder implements Response.Listener {
    public final UserLoginGate rewardApi;
    public final CallBackListener originalSuccessCb;

    public CoinRebateInfoResponder(UserLoginGate rewardApi, CallBackListener callBackListener) {
        this.rewardApi = rewardApi;
        this.originalSuccessCb = callBackListener;
    }

    @Override // d.c.b.q.b_2
    public final void onResponse(Object obj) {
        // A non-JSONObject response throws ClassCastException; null reaches the parser as the text
        // "null".
        JSONObject jSONObject = (JSONObject) obj;
        // Compiler-outlined helper; returns the parser for the response
        AdRebateInfo coinInfo = rewardApi.gson.fromJson(String.valueOf(jSONObject), AdRebateInfo.class);
        rewardApi.sendWithCallback(coinInfo, originalSuccessCb);
    }
}
