/*
 * Turns a goods list reply into a GoodsListBean with Gson and hands it with successCallBack to the
 * gate's dispatchSuccess.
 */
package app.reward;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.rm.game.support.net.bean.GoodsListBean;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class GoodsListResponse implements Response.Listener<JSONObject> {
    public final RewardLoginGate gate;

    public final CallBackListener successCallBack;

    public GoodsListResponse(RewardLoginGate rewardLoginGate, CallBackListener callBackListener) {
        this.gate = rewardLoginGate;
        this.successCallBack = callBackListener;
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        // String.valueOf gives the text "null" for a null body instead of throwing; a Gson parse
        // error is not caught here and leaves onResponse.
        GoodsListBean goodsListBean = new Gson().fromJson(String.valueOf(jsonObject), GoodsListBean.class);
        gate.dispatchSuccess(goodsListBean, successCallBack);
    }
}
