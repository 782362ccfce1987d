/*
 * Sends a choose call for one goods id: run() creates a ChooseResponse and a ChooseErrorRelay over
 * the same gate and callbacks and sends them with a request to the choose path. On success the
 * gate gets Boolean true for successCallBack, and on failure the relay takes over.
 */
package app.reward;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;

public final class ChooseGoodsRequest implements Runnable {
    public final RewardLoginGate gate;

    public final int goodsId;

    public final CallBackListener successCallBack;

    public final CallBackErrorListener errorCallBack;

    public ChooseGoodsRequest(RewardLoginGate rewardLoginGate, int goodsId, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.gate = rewardLoginGate;
        this.goodsId = goodsId;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void run() {
        NetRequestBase requestBase = this.gate.netRequestBase;
        ChooseResponse response = new ChooseResponse(this.gate, this.successCallBack);
        ChooseErrorRelay errorRelay = new ChooseErrorRelay(this.gate, this.errorCallBack);
        // The URL is built outside the try, so an exception here escapes run() instead of being
        // printed.
        String url = ImageLoaderUtils.buildUrl(requestBase.getHost(), "overseas_game_service", "/api/online_shop/choose");
        try {
            JSONObject params = new JSONObject();
            // The id is sent as given, with no range check; for example, goodsId 7 gives the body
            // {"goodsId":7}.
            params.put("goodsId", this.goodsId);
            NetRequest.Builder builder = requestBase.newRequestBuilder();
            builder.url = url;
            builder.requestData = params;
            builder.success = response;
            builder.fail = errorRelay;
            builder.method = 1;
            builder.build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
