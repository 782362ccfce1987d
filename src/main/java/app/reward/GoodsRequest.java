/*
 * Fetches the goods list: run() pairs a GoodsListResponse and a GoodsErrorRelay over the same gate
 * and callbacks with a request to the goods path. A reply reaches successCallBack as a
 * GoodsListBean through the gate, and a failure goes through the relay.
 */
package app.reward;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;

public final class GoodsRequest implements Runnable {
    public final RewardLoginGate gate;

    public final CallBackListener successCallBack;

    public final CallBackErrorListener errorCallBack;

    public GoodsRequest(RewardLoginGate rewardLoginGate, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.gate = rewardLoginGate;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void run() {
        NetRequestBase requestBase = this.gate.netRequestBase;
        GoodsListResponse response = new GoodsListResponse(this.gate, this.successCallBack);
        GoodsErrorRelay errorRelay = new GoodsErrorRelay(this.gate, this.errorCallBack);
        // The URL is built outside the try, so an exception here escapes run() instead of being
        // printed.
        String url = ImageLoaderUtils.buildUrl(requestBase.getHost(), "overseas_game_service", "/api/online_shop/goods");
        try {
            JSONObject params = new JSONObject();
            NetRequest.Builder builder = requestBase.newRequestBuilder();
            builder.url = url;
            builder.requestData = params;
            builder.success = response;
            builder.fail = errorRelay;
            builder.method = 0;
            // Sent with requestRaw() rather than the request() used by most requests here; the
            // params object stays empty.
            builder.build().requestRaw();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
