/*
 * Submits a redeem code and routes the reply to the caller's callbacks. run takes the
 * NetRequestBase from the UserLoginGate, builds the URL from the base URL, game service name and
 * redeem path, sends {"redeemCode": redeemCode} with method 1, and installs RedeemInfoResponder,
 * which parses the reply as RedeemInfo, with TakeWithdrawCoinErrorHandler for failures.
 */
package app.promo.reward;

import com.android.volley.Response;

import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;


import org.json.JSONObject;

public final class RedeemCodeTask implements Runnable {
    public final UserLoginGate rewardApi;
    public final String redeemCode;
    public final CallBackListener successCallBack;
    public final CallBackErrorListener errorCallBack;

    public RedeemCodeTask(UserLoginGate rewardApi, String redeemCode, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.redeemCode = redeemCode;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NetRequestBase helper = rewardApi.helper;
        Response.Listener redeemInfoResponder = new RedeemInfoResponder(rewardApi, successCallBack);
        TakeWithdrawCoinErrorHandler takeWithdrawCoinErrorHandler = new TakeWithdrawCoinErrorHandler(rewardApi, errorCallBack);
        // Built outside the try, so an exception while building the URL escapes run instead of
        // being printed.
        String buildServiceUrl = ImageLoaderUtils.buildServiceUrl(helper.getBaseUrl(), "overseas_game_service", "/api/activity/redeem");
        try {
            JSONObject jSONObject = new JSONObject();
            // A null redeemCode makes org.json's put remove the key, so the request then carries
            // an empty object.
            jSONObject.put("redeemCode", redeemCode);
            NetRequest.NetRequestBuilder newRequestBuilder = helper.newRequestBuilder();
            newRequestBuilder.url = buildServiceUrl;
            newRequestBuilder.params = jSONObject;
            newRequestBuilder.successListener = redeemInfoResponder;
            newRequestBuilder.errorListener = takeWithdrawCoinErrorHandler;
            newRequestBuilder.method = 1;
            newRequestBuilder.build().execute();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
