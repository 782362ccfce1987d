/*
 * Runnable that requests the ad_rebate V1 path of overseas_game_service with an empty JSON body.
 * AdRebateV1SuccessCallback turns a successful reply into a WithdrawPageInfo for the caller. A
 * failure goes to ErrorForwardB, which is built with the same gate and error callback. The base
 * URL and the builder both come from the gate's helper, which has to be set before run.
 */
package app.promo.reward;

import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class AdRebateV1Task implements Runnable {
    public final UserLoginGate rewardApi;
    public final CallBackListener successCallBack;
    public final CallBackErrorListener errorCallBack;

    public AdRebateV1Task(UserLoginGate rewardApi, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void run() {
        NetRequestBase netRequestBase = rewardApi.helper;
        AdRebateV1SuccessCallback adRebateV1SuccessCallback = new AdRebateV1SuccessCallback(rewardApi, successCallBack);
        // Both listeners hold rewardApi, so the reply is handled by the same gate that launched
        // the request.
        ErrorForwardB errorForwardB = new ErrorForwardB(rewardApi, errorCallBack);
        String baseUrl = netRequestBase.getBaseUrl();
        String buildServiceUrl = ImageLoaderUtils.buildServiceUrl(baseUrl, "overseas_game_service", "/api/ad_rebate/V1");
        // Any exception while creating the body or sending is printed and dropped, so no caller
        // callback fires for it. A failure in buildServiceUrl above is not caught.
        try {
            JSONObject jsonObject = new JSONObject();
            NetRequest.NetRequestBuilder newRequestBuilder = netRequestBase.newRequestBuilder();
            newRequestBuilder.url = buildServiceUrl;
            newRequestBuilder.requestBody = jsonObject;
            newRequestBuilder.successListener = adRebateV1SuccessCallback;
            newRequestBuilder.errorListener = errorForwardB;
            newRequestBuilder.requestMethod = 0;
            newRequestBuilder.build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
