/*
 * Sends a sign call: run() pairs a SignResponse and a SignErrorRelay over the same gate and
 * callbacks with a request to the sign path. A reply reaches successCallBack as a SignBean through
 * the gate, and a failure goes through the relay.
 */
package app.reward;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;

public final class SignRequest implements Runnable {
    public final RewardLoginGate gate;

    public final CallBackListener successCallBack;

    public final CallBackErrorListener errorCallBack;

    public SignRequest(RewardLoginGate rewardLoginGate, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.gate = rewardLoginGate;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void run() {
        NetRequestBase requestBase = this.gate.netRequestBase;
        SignResponse response = new SignResponse(this.gate, this.successCallBack);
        SignErrorRelay errorRelay = new SignErrorRelay(this.gate, this.errorCallBack);
        // The URL is built outside the try, so an exception here escapes run() instead of being
        // printed.
        String url = ImageLoaderUtils.buildUrl(requestBase.getHost(), "overseas_game_service", "/api/online_shop/sign");
        try {
            JSONObject params = new JSONObject();
            NetRequest.Builder builder = requestBase.newRequestBuilder();
            builder.url = url;
            builder.requestData = params;
            builder.success = response;
            builder.fail = errorRelay;
            builder.method = 1;
            // Uses requestRaw() like GoodsRequest, though with method 1; the body stays empty.
            builder.build().requestRaw();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
