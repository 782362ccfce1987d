/*
 * Runnable that requests the invitation_ad withdraw_start path of overseas_game_service with an
 * empty body and method code 0. InviteInfoSuccessCallback parses a successful reply into an
 * InviteInfo. ErrorForwardF receives a failure along with the gate and the caller's error
 * callback. The gate's helper provides the URL base and the builder, so it must be set before run.
 */
package app.promo.reward;

import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class InviteWithdrawStartTask implements Runnable {
    public final UserLoginGate rewardApi;
    public final CallBackListener successCallBack;
    public final CallBackErrorListener errorCallBack;

    public InviteWithdrawStartTask(UserLoginGate rewardApi, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void run() {
        NetRequestBase netRequestBase = rewardApi.helper;
        // Both listeners are bound to rewardApi, so the reply is delivered through the gate that
        // started the request.
        InviteInfoSuccessCallback inviteInfoSuccessCallback = new InviteInfoSuccessCallback(rewardApi, successCallBack);
        ErrorForwardF errorForwardF = new ErrorForwardF(rewardApi, errorCallBack);
        String baseUrl = netRequestBase.getBaseUrl();
        String buildServiceUrl = ImageLoaderUtils.buildServiceUrl(baseUrl, "overseas_game_service", "/api/invitation_ad/withdraw_start");
        // No paging or fields are added, so every run of this task sends the same empty JSON
        // object.
        try {
            JSONObject jsonObject = new JSONObject();
            NetRequest.NetRequestBuilder newRequestBuilder = netRequestBase.newRequestBuilder();
            newRequestBuilder.url = buildServiceUrl;
            newRequestBuilder.requestBody = jsonObject;
            newRequestBuilder.successListener = inviteInfoSuccessCallback;
            newRequestBuilder.errorListener = errorForwardF;
            newRequestBuilder.requestMethod = 0;
            newRequestBuilder.build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
