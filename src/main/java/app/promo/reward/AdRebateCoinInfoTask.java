/*
 * Requests coin information from the ad-rebate path of the game service, sending an empty JSON
 * parameter object. run takes the NetRequestBase from the UserLoginGate, pairs the caller's
 * success callback with a CoinInfoCallback and the error callback with a GenericRequestError,
 * builds the URL from the base URL, service name and path, then builds and executes the request.
 */
package app.promo.reward;

import com.android.volley.Response;

import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;


import org.json.JSONObject;

public final class AdRebateCoinInfoTask implements Runnable {
    public final UserLoginGate rewardApi;
    public final CallBackListener successCallBack;
    public final CallBackErrorListener errorCallBack;

    public AdRebateCoinInfoTask(UserLoginGate rewardApi, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NetRequestBase helper = rewardApi.helper;
        Response.Listener coinInfoCallback = new CoinInfoCallback(rewardApi, successCallBack);
        GenericRequestError genericRequestError = new GenericRequestError(rewardApi, errorCallBack);
        // URL building runs before the try, so an exception from getBaseUrl or buildServiceUrl
        // escapes run.
        String buildServiceUrl = ImageLoaderUtils.buildServiceUrl(helper.getBaseUrl(), "overseas_game_service", "/api/ad_rebate/coin_info");
        try {
            JSONObject jSONObject = new JSONObject();
            NetRequest.NetRequestBuilder newRequestBuilder = helper.newRequestBuilder();
            newRequestBuilder.url = buildServiceUrl;
            newRequestBuilder.params = jSONObject;
            newRequestBuilder.successListener = coinInfoCallback;
            newRequestBuilder.errorListener = genericRequestError;
            // Method 0, whereas the other request tasks here use 1, including NewUserEnvelopeTask,
            // whose parameters are also empty.
            newRequestBuilder.method = 0;
            newRequestBuilder.build().execute();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
