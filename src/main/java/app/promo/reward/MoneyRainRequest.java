/*
 * Runnable that requests the money_rain path of overseas_game_service with an empty body and
 * method code 0, and sends it with executeWithBody. MoneyRainInfoCallback handles a successful
 * reply and OfferWallErrorCallback handles a failure, both given the gate and the caller's
 * callbacks. The base URL and the builder come from the gate's helper, which must be set before
 * run.
 */
package app.promo.reward;

import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class MoneyRainRequest implements Runnable {
    public final UserLoginGate rewardApi;
    public final CallBackListener successCallBack;
    public final CallBackErrorListener errorCallBack;

    public MoneyRainRequest(UserLoginGate rewardApi, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void run() {
        NetRequestBase netRequestBase = rewardApi.helper;
        MoneyRainInfoCallback moneyRainInfoCallback = new MoneyRainInfoCallback(rewardApi, successCallBack);
        // The error listener is OfferWallErrorCallback, not a money-rain-specific type. Any change
        // to that class also affects this request.
        OfferWallErrorCallback offerWallErrorCallback = new OfferWallErrorCallback(rewardApi, errorCallBack);
        String baseUrl = netRequestBase.getBaseUrl();
        String buildServiceUrl = ImageLoaderUtils.buildServiceUrl(baseUrl, "overseas_game_service", "/api/money_rain");
        try {
            JSONObject jsonObject = new JSONObject();
            NetRequest.NetRequestBuilder newRequestBuilder = netRequestBase.newRequestBuilder();
            newRequestBuilder.url = buildServiceUrl;
            newRequestBuilder.requestBody = jsonObject;
            newRequestBuilder.successListener = moneyRainInfoCallback;
            newRequestBuilder.errorListener = offerWallErrorCallback;
            newRequestBuilder.requestMethod = 0;
            // This request pairs code 0 with executeWithBody, while the sign and V1 requests pair
            // code 0 with execute.
            newRequestBuilder.build().executeWithBody();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
