/*
 * Loads the shop for a game level: run() sends gameLevel to the online_shop path with a
 * ShopTaskResponse and a ShopErrorRelay over the same gate and callbacks. A reply reaches
 * successCallBack as a ShopTaskBean through the gate, and a failure goes through the relay.
 */
package app.reward;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;

public final class LevelShopRequest implements Runnable {
    public final RewardLoginGate gate;

    public final int gameLevel;

    public final CallBackListener successCallBack;

    public final CallBackErrorListener errorCallBack;

    public LevelShopRequest(RewardLoginGate rewardLoginGate, int gameLevel, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.gate = rewardLoginGate;
        this.gameLevel = gameLevel;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void run() {
        NetRequestBase requestBase = this.gate.netRequestBase;
        ShopTaskResponse response = new ShopTaskResponse(this.gate, this.successCallBack);
        ShopErrorRelay errorRelay = new ShopErrorRelay(this.gate, this.errorCallBack);
        // The URL is built outside the try, so an exception here escapes run() instead of being
        // printed.
        String url = ImageLoaderUtils.buildUrl(requestBase.getHost(), "overseas_game_service", "/api/online_shop");
        try {
            JSONObject params = new JSONObject();
            // gameLevel is sent unchecked; for example, level 3 gives the body {"gameLevel":3}.
            params.put("gameLevel", this.gameLevel);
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
