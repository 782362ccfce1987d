package app.promo.reward;

import com.rm.game.support.net.bean.AdRebateInfo;
import com.rm.game.support.net.common.CallBackListener;

import d.c.b.q;

import org.json.JSONObject;

/**
 * Parses the response into an AdRebateInfo and hands it, with the stored success callback, to
 * RewardApi.sendWithCallback.
 */
public final class CoinRebateInfoResponder implements q.b_2 {
    public final RewardApi rewardApi;
    public final CallBackListener originalSuccessCb;

    public CoinRebateInfoResponder(RewardApi rewardApi, CallBackListener callBackListener) {
        this.rewardApi = rewardApi;
        this.originalSuccessCb = callBackListener;
    }

    @Override // d.c.b.q.b_2
    public final void a(Object obj) {
        RewardApi rewardApi = this.rewardApi;
        CallBackListener callBackListener = this.originalSuccessCb;
        // Any other non-JSONObject fails this cast. A null response becomes the text "null"
        // through String.valueOf instead of throwing.
        JSONObject jSONObject = (JSONObject) obj;
        // Compiler-outlined helper; returns the parser for the response
        AdRebateInfo coinInfo = d.c.a.a.a_2.v(rewardApi, "this$0", callBackListener, "$successCallBack").fromJson(String.valueOf(jSONObject), AdRebateInfo.class);
        rewardApi.sendWithCallback(coinInfo, callBackListener);
    }
}
