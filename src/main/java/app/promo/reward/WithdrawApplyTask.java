/*
 * Submits a withdrawal application built from a WithdrawInfo and routes the reply to the caller's
 * callbacks. run copies amount, businessCode as its name() string, id and withdrawType into a JSON
 * body, targets the withdraw apply path of the game service with method 1, and pairs the success
 * callback with BooleanCallback and the error callback with CustomWithdrawErrorHandler.
 */
package app.promo.reward;

import com.android.volley.Response;

import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;
import app.model.withdraw.WithdrawInfo;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;


import org.json.JSONObject;

public final class WithdrawApplyTask implements Runnable {
    public final UserLoginGate rewardApi;
    public final WithdrawInfo withdrawInfo;
    public final CallBackListener successCallBack;
    public final CallBackErrorListener errorCallBack;

    public WithdrawApplyTask(UserLoginGate rewardApi, WithdrawInfo withdrawInfo, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.withdrawInfo = withdrawInfo;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NetRequestBase helper = rewardApi.helper;
        Response.Listener booleanCallback = new BooleanCallback(rewardApi, successCallBack);
        CustomWithdrawErrorHandler customWithdrawErrorHandler = new CustomWithdrawErrorHandler(rewardApi, errorCallBack);
        // The URL is built before the try, so an exception from getBaseUrl or buildServiceUrl
        // propagates out of run.
        String buildServiceUrl = ImageLoaderUtils.buildServiceUrl(helper.getBaseUrl(), "overseas_game_service", "/api/game/withdraw/apply");
        try {
            JSONObject jSONObject = new JSONObject();
            // A null withdrawInfo or businessCode throws NullPointerException inside the try, so
            // it is printed and never reaches a callback.
            jSONObject.put("amount", withdrawInfo.amount);
            jSONObject.put("businessCode", withdrawInfo.businessCode.name());
            jSONObject.put("id", withdrawInfo.id);
            jSONObject.put("withdrawType", withdrawInfo.withdrawType);
            NetRequest.NetRequestBuilder newRequestBuilder = helper.newRequestBuilder();
            newRequestBuilder.url = buildServiceUrl;
            newRequestBuilder.params = jSONObject;
            newRequestBuilder.successListener = booleanCallback;
            newRequestBuilder.errorListener = customWithdrawErrorHandler;
            newRequestBuilder.method = 1;
            // Unlike the other request tasks here, this one executes with executeWithBody instead
            // of execute.
            newRequestBuilder.build().executeWithBody();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
