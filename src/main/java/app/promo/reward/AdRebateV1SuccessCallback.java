/*
 * Turns the JSON reply of the ad_rebate V1 request into a WithdrawPageInfo and passes it, with the
 * caller's success listener, to the gate's sendWithCallback.
 */
package app.promo.reward;

import com.android.volley.Response;

import app.util.StringHelper;
import com.rm.game.support.net.bean.WithdrawPageInfo;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class AdRebateV1SuccessCallback implements Response.Listener {
    public final UserLoginGate rewardApi;
    public final CallBackListener successCallBack;

    public AdRebateV1SuccessCallback(UserLoginGate rewardApi, CallBackListener callBackListener) {
        this.rewardApi = rewardApi;
        this.successCallBack = callBackListener;
    }

    @Override
    public final void onResponse(Object obj) {
        CallBackListener callBackListener = this.successCallBack;
        JSONObject jsonObject = (JSONObject) obj;
        // The cast throws for any response that is not a JSONObject. The object is turned back
        // into text and parsed by Gson, and a null response becomes the text "null", which parses
        // to null and makes the check below throw before the gate is called.
        WithdrawPageInfo withdrawPageInfo = StringHelper.checkedGson(rewardApi, "this$0", callBackListener, "$successCallBack").fromJson(String.valueOf(jsonObject), WithdrawPageInfo.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(withdrawPageInfo, "withdrawInfo");
        rewardApi.sendWithCallback(withdrawPageInfo, callBackListener);
    }
}
