/*
 * Runnable that submits a custom_withdraw request built from the current custom coin amount and
 * the given game level. WithdrawPageSuccessCallback parses a successful reply into a
 * WithdrawPageInfo for the caller. AdRebateErrorCallback handles a failure. The request is sent
 * with executeWithBody, unlike the coin and ad_rebate requests that call execute. The gate's
 * helper gives the base URL and the builder.
 */
package app.promo.reward;

import app.ad.RewardManager;
import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class CustomWithdrawTask implements Runnable {
    public final UserLoginGate rewardApi;
    /**
     * Captured when the task is built, while the coin amount is read only when run executes.
     */
    public final int gameLevel;
    public final CallBackListener successCallBack;
    public final CallBackErrorListener errorCallBack;

    public CustomWithdrawTask(UserLoginGate rewardApi, int gameLevel, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.gameLevel = gameLevel;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void run() {
        NetRequestBase netRequestBase = rewardApi.helper;
        WithdrawPageSuccessCallback withdrawPageSuccessCallback = new WithdrawPageSuccessCallback(rewardApi, successCallBack);
        AdRebateErrorCallback adRebateErrorCallback = new AdRebateErrorCallback(rewardApi, errorCallBack);
        String baseUrl = netRequestBase.getBaseUrl();
        String buildServiceUrl = ImageLoaderUtils.buildServiceUrl(baseUrl, "overseas_game_service", "/api/custom_withdraw");
        try {
            JSONObject jsonObject = new JSONObject();
            RewardManager companion = RewardManager.INSTANCE;
            // RewardManager's custom coin value is read at run time. A change made between
            // building the task and running it is therefore what the server receives.
            jsonObject.put("gameCoin", RewardManager.INSTANCE.getCustomCoin());
            // The body holds exactly two fields, gameCoin and gameLevel. For example, level 5 with
            // a custom coin value of 120 sends {"gameCoin":120,"gameLevel":5}.
            jsonObject.put("gameLevel", gameLevel);
            NetRequest.NetRequestBuilder newRequestBuilder = netRequestBase.newRequestBuilder();
            newRequestBuilder.url = buildServiceUrl;
            newRequestBuilder.requestBody = jsonObject;
            newRequestBuilder.successListener = withdrawPageSuccessCallback;
            newRequestBuilder.errorListener = adRebateErrorCallback;
            newRequestBuilder.requestMethod = 1;
            // executeWithBody is the send call used by custom_withdraw and both money_rain
            // requests.
            newRequestBuilder.build().executeWithBody();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
