/*
 * Requests the new-user envelope coin take with an empty JSON body and reports the reply through
 * the caller's callbacks. run takes the NetRequestBase from the UserLoginGate, builds the URL from
 * the base URL, game service name and take-coin path, pairs the success callback with
 * AdRebateInfoResponder and the error callback with InviteErrorHandler, and executes the request
 * with method 1.
 */
package app.promo.reward;

import com.android.volley.Response;

import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;


import org.json.JSONObject;

public final class NewUserEnvelopeTask implements Runnable {
    public final UserLoginGate rewardApi;
    public final CallBackListener successCallBack;
    public final CallBackErrorListener errorCallBack;

    public NewUserEnvelopeTask(UserLoginGate rewardApi, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NetRequestBase helper = rewardApi.helper;
        Response.Listener adRebateInfoResponder = new AdRebateInfoResponder(rewardApi, successCallBack);
        InviteErrorHandler inviteErrorHandler = new InviteErrorHandler(rewardApi, errorCallBack);
        // This URL step precedes the try, so an exception from getBaseUrl or buildServiceUrl
        // propagates out of run.
        String buildServiceUrl = ImageLoaderUtils.buildServiceUrl(helper.getBaseUrl(), "overseas_game_service", "/api/new_user_envelope/take_coin");
        try {
            JSONObject jSONObject = new JSONObject();
            NetRequest.NetRequestBuilder newRequestBuilder = helper.newRequestBuilder();
            newRequestBuilder.url = buildServiceUrl;
            newRequestBuilder.params = jSONObject;
            newRequestBuilder.successListener = adRebateInfoResponder;
            newRequestBuilder.errorListener = inviteErrorHandler;
            newRequestBuilder.method = 1;
            newRequestBuilder.build().execute();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
