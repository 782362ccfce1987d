package app.promo.reward;

import app.util.StringHelper;
import com.rm.game.support.net.bean.InviteInfo;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

/**
 * Used by InviteWithdrawStartTask. It decodes the reply into InviteInfo and delivers it through
 * rewardApi.sendWithCallback with the caller's listener.
 */
public final class InviteInfoSuccessCallback implements d.c.b.q.b_2 {
    public final RewardApi rewardApi;
    public final CallBackListener successCallBack;

    public InviteInfoSuccessCallback(RewardApi rewardApi, CallBackListener callBackListener) {
        this.rewardApi = rewardApi;
        this.successCallBack = callBackListener;
    }

    @Override
    public final void a(Object obj) {
        RewardApi rewardApi = this.rewardApi;
        CallBackListener callBackListener = this.successCallBack;
        // A reply that is not a JSONObject throws ClassCastException here, before anything is
        // delivered.
        JSONObject jsonObject = (JSONObject) obj;
        InviteInfo inviteInfo = StringHelper.checkedGson(rewardApi, "this$0", callBackListener, "$successCallBack").fromJson(String.valueOf(jsonObject), InviteInfo.class);
        e.r.c.j_2.c(inviteInfo, "inviteInfo");
        rewardApi.sendWithCallback(inviteInfo, callBackListener);
    }
}
