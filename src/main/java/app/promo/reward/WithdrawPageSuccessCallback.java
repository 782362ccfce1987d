package app.promo.reward;

import app.util.StringHelper;
import com.rm.game.support.net.bean.WithdrawPageInfo;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

/**
 * Success listener that decodes a reply into WithdrawPageInfo. It passes the result, with the
 * caller's listener, to rewardApi.sendWithCallback.
 */
public final class WithdrawPageSuccessCallback implements d.c.b.q.b_2 {
    public final RewardApi rewardApi;
    public final CallBackListener successCallBack;

    public WithdrawPageSuccessCallback(RewardApi rewardApi, CallBackListener callBackListener) {
        this.rewardApi = rewardApi;
        this.successCallBack = callBackListener;
    }

    @Override
    public final void a(Object obj) {
        RewardApi rewardApi = this.rewardApi;
        CallBackListener callBackListener = this.successCallBack;
        // The reply must be a JSONObject or the cast throws. It is turned back into text for the
        // parser, so a null reply becomes the text "null".
        JSONObject jsonObject = (JSONObject) obj;
        WithdrawPageInfo withdrawPageInfo = StringHelper.checkedGson(rewardApi, "this$0", callBackListener, "$successCallBack").fromJson(String.valueOf(jsonObject), WithdrawPageInfo.class);
        e.r.c.j_2.c(withdrawPageInfo, "withdrawInfo");
        rewardApi.sendWithCallback(withdrawPageInfo, callBackListener);
    }
}
