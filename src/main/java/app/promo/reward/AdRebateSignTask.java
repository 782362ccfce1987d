/*
 * Runnable that sends one request to the ad_rebate sign path of overseas_game_service and routes
 * the reply back through the gate. AdRebateSignCallback gets a successful response and
 * AdRebateSignError gets a failure, and both are bound to the same gate and caller callbacks. The
 * gate's helper supplies both the base URL and the request builder. run dereferences that helper
 * first, so it must already be set when the task runs.
 */
package app.promo.reward;

import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class AdRebateSignTask implements Runnable {
    public final UserLoginGate rewardApi;
    public final CallBackListener successCallBack;
    public final CallBackErrorListener errorCallBack;

    public AdRebateSignTask(UserLoginGate rewardApi, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void run() {
        NetRequestBase netRequestBase = rewardApi.helper;
        // Both listeners are created before any network work, so the callbacks captured at
        // construction are the ones the response or error reaches.
        AdRebateSignCallback adRebateSignCallback = new AdRebateSignCallback(rewardApi, successCallBack);
        AdRebateSignError adRebateSignError = new AdRebateSignError(rewardApi, errorCallBack);
        String baseUrl = netRequestBase.getBaseUrl();
        String buildServiceUrl = ImageLoaderUtils.buildServiceUrl(baseUrl, "overseas_game_service", "/api/ad_rebate/sign");
        // Only building and sending the request sit inside the try. An exception there is printed
        // and goes no further, so neither caller callback hears of it. A failure while building
        // the URL above is not caught and leaves run.
        try {
            JSONObject jsonObject = new JSONObject();
            NetRequest.NetRequestBuilder newRequestBuilder = netRequestBase.newRequestBuilder();
            newRequestBuilder.url = buildServiceUrl;
            newRequestBuilder.requestBody = jsonObject;
            newRequestBuilder.successListener = adRebateSignCallback;
            newRequestBuilder.errorListener = adRebateSignError;
            // Method code 0 is the value used by the sign, V1, coin_record, coin_start,
            // withdraw_start and money_rain requests here.
            newRequestBuilder.requestMethod = 0;
            newRequestBuilder.build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
