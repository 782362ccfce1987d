package app.promo.reward;

import app.util.StringHelper;
import com.rm.game.support.net.bean.WithdrawPageInfo;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

/**
 * Decodes the ad-rebate V1 reply into WithdrawPageInfo, the same type WithdrawPageSuccessCallback
 * uses. It then passes the result on through rewardApi.sendWithCallback.
 */
public final class AdRebateV1SuccessCallback implements d.c.b.q.b_2 {
    public final RewardApi rewardApi;
    public final CallBackListener successCallBack;

    public AdRebateV1SuccessCallback(RewardApi rewardApi, CallBackListener callBackListener) {
        this.rewardApi = rewardApi;
        this.successCallBack = callBackListener;
    }

    @Override
    public final void a(Object obj) {
        RewardApi rewardApi = this.rewardApi;
        CallBackListener callBackListener = this.successCallBack;
        // The cast fails for any reply that is not a JSONObject. The object is re-serialized to
        // text before decoding.
        JSONObject jsonObject = (JSONObject) obj;
        WithdrawPageInfo withdrawPageInfo = StringHelper.checkedGson(rewardApi, "this$0", callBackListener, "$successCallBack").fromJson(String.valueOf(jsonObject), WithdrawPageInfo.class);
        e.r.c.j_2.c(withdrawPageInfo, "withdrawInfo");
        rewardApi.sendWithCallback(withdrawPageInfo, callBackListener);
    }
}
