/*
 * Turns the JSON reply of the withdraw_start request into an InviteInfo and hands it, with the
 * caller's success listener, to the gate's sendWithCallback.
 */
package app.promo.reward;

import com.android.volley.Response;

import app.util.StringHelper;
import com.rm.game.support.net.bean.InviteInfo;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class InviteInfoSuccessCallback implements Response.Listener {
    public final UserLoginGate rewardApi;
    public final CallBackListener successCallBack;

    public InviteInfoSuccessCallback(UserLoginGate rewardApi, CallBackListener callBackListener) {
        this.rewardApi = rewardApi;
        this.successCallBack = callBackListener;
    }

    @Override
    public final void onResponse(Object obj) {
        CallBackListener callBackListener = this.successCallBack;
        JSONObject jsonObject = (JSONObject) obj;
        // A response that is not a JSONObject throws at the cast. Otherwise the object is turned
        // into text and parsed by Gson. A null response parses to null, and the Kotlin check below
        // then throws, so sendWithCallback is never reached with null.
        InviteInfo inviteInfo = StringHelper.checkedGson(rewardApi, "this$0", callBackListener, "$successCallBack").fromJson(String.valueOf(jsonObject), InviteInfo.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inviteInfo, "inviteInfo");
        rewardApi.sendWithCallback(inviteInfo, callBackListener);
    }
}
