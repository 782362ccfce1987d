/*
 * Runnable that sends an empty JSON body to the game enter_sdk path of overseas_game_service with
 * method code 1. EnterConfigCallback handles a successful reply and ErrorForwardA handles a
 * failure, and both carry the gate and the caller's callbacks. The gate's helper must be set,
 * because run reads the base URL and the builder from it.
 */
package app.promo.reward;

import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class EnterSdkTask implements Runnable {
    public final UserLoginGate rewardApi;
    public final CallBackListener successCallBack;
    public final CallBackErrorListener errorCallBack;

    public EnterSdkTask(UserLoginGate rewardApi, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void run() {
        NetRequestBase netRequestBase = rewardApi.helper;
        // The listeners are built first, so they capture the callbacks given to the constructor.
        EnterConfigCallback enterConfigCallback = new EnterConfigCallback(rewardApi, successCallBack);
        ErrorForwardA errorForwardA = new ErrorForwardA(rewardApi, errorCallBack);
        String baseUrl = netRequestBase.getBaseUrl();
        String buildServiceUrl = ImageLoaderUtils.buildServiceUrl(baseUrl, "overseas_game_service", "/api/game/enter_sdk");
        try {
            // The body stays empty even though the method code is 1, which the take_coin and
            // custom_withdraw requests use with fields in the body.
            JSONObject jsonObject = new JSONObject();
            NetRequest.NetRequestBuilder newRequestBuilder = netRequestBase.newRequestBuilder();
            newRequestBuilder.url = buildServiceUrl;
            newRequestBuilder.requestBody = jsonObject;
            newRequestBuilder.successListener = enterConfigCallback;
            newRequestBuilder.errorListener = errorForwardA;
            newRequestBuilder.requestMethod = 1;
            newRequestBuilder.build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
