/*
 * Runnable that posts an empty JSON body to the money_rain withdraw path with method code 1
 * through executeWithBody. MoneyRainWithdrawCallback handles a successful reply.
 * MoneyRainWithdrawError sends a failure through StringHelper.requestLoginGate with the gate and
 * the caller's error callback. The gate's helper must be set, because run takes the base URL and
 * the builder from it.
 */
package app.promo.reward;

import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class MoneyRainWithdrawRequest implements Runnable {
    public final UserLoginGate rewardApi;
    public final CallBackListener successCallBack;
    public final CallBackErrorListener errorCallBack;

    public MoneyRainWithdrawRequest(UserLoginGate rewardApi, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void run() {
        NetRequestBase netRequestBase = rewardApi.helper;
        // Both listeners are created before the URL, so they carry the callbacks captured when the
        // task was constructed.
        MoneyRainWithdrawCallback moneyRainWithdrawCallback = new MoneyRainWithdrawCallback(rewardApi, successCallBack);
        MoneyRainWithdrawError moneyRainWithdrawError = new MoneyRainWithdrawError(rewardApi, errorCallBack);
        String baseUrl = netRequestBase.getBaseUrl();
        String buildServiceUrl = ImageLoaderUtils.buildServiceUrl(baseUrl, "overseas_game_service", "/api/money_rain/withdraw");
        try {
            // The body has no fields, so the request sends only the URL and the empty object.
            JSONObject jsonObject = new JSONObject();
            NetRequest.NetRequestBuilder newRequestBuilder = netRequestBase.newRequestBuilder();
            newRequestBuilder.url = buildServiceUrl;
            newRequestBuilder.requestBody = jsonObject;
            newRequestBuilder.successListener = moneyRainWithdrawCallback;
            newRequestBuilder.errorListener = moneyRainWithdrawError;
            newRequestBuilder.requestMethod = 1;
            newRequestBuilder.build().executeWithBody();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
