/*
 * Turns the JSON reply of the custom_withdraw request into a WithdrawPageInfo and passes it, with
 * the caller's success listener, to the gate's sendWithCallback.
 */
package app.promo.reward;

import com.android.volley.Response;

import app.util.StringHelper;
import com.rm.game.support.net.bean.WithdrawPageInfo;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class WithdrawPageSuccessCallback implements Response.Listener {
    public final UserLoginGate rewardApi;
    public final CallBackListener successCallBack;

    public WithdrawPageSuccessCallback(UserLoginGate rewardApi, CallBackListener callBackListener) {
        this.rewardApi = rewardApi;
        this.successCallBack = callBackListener;
    }

    @Override
    public final void onResponse(Object obj) {
        CallBackListener callBackListener = this.successCallBack;
        JSONObject jsonObject = (JSONObject) obj;
        // The cast throws for a response that is not a JSONObject. Gson parses the object's text.
        // A null response becomes the text "null" and parses to null, and the Kotlin check below
        // then throws before sendWithCallback runs.
        WithdrawPageInfo withdrawPageInfo = StringHelper.checkedGson(rewardApi, "this$0", callBackListener, "$successCallBack").fromJson(String.valueOf(jsonObject), WithdrawPageInfo.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(withdrawPageInfo, "withdrawInfo");
        rewardApi.sendWithCallback(withdrawPageInfo, callBackListener);
    }
}
