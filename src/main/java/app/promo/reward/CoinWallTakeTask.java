/*
 * Sends a coin-wall take request for one product and task and hands the result to the caller's
 * callbacks. run builds the URL from the gate's base URL, the game service name and the take path,
 * sends {"prdId": prdId, "taskId": taskId} with method 1, and installs CoinRebateInfoResponder,
 * which parses the reply as AdRebateInfo, plus WithdrawStartErrorHandler for failures.
 */
package app.promo.reward;

import com.android.volley.Response;

import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;


import org.json.JSONObject;

public final class CoinWallTakeTask implements Runnable {
    public final UserLoginGate rewardApi;
    public final String prdId;
    /**
     * Sent as a JSON number; every int value is accepted, so no range is enforced before the
     * request.
     */
    public final int taskId;
    public final CallBackListener successCallBack;
    public final CallBackErrorListener errorCallBack;

    public CoinWallTakeTask(UserLoginGate rewardApi, String prdId, int taskId, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.prdId = prdId;
        this.taskId = taskId;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NetRequestBase helper = rewardApi.helper;
        Response.Listener coinRebateInfoResponder = new CoinRebateInfoResponder(rewardApi, successCallBack);
        WithdrawStartErrorHandler withdrawStartErrorHandler = new WithdrawStartErrorHandler(rewardApi, errorCallBack);
        String buildServiceUrl = ImageLoaderUtils.buildServiceUrl(helper.getBaseUrl(), "overseas_game_service", "/api/coin_wall/take");
        try {
            JSONObject jSONObject = new JSONObject();
            // With a null prdId, org.json's put removes the key instead of storing it, so the body
            // then carries only taskId.
            jSONObject.put("prdId", prdId);
            jSONObject.put("taskId", taskId);
            NetRequest.NetRequestBuilder newRequestBuilder = helper.newRequestBuilder();
            newRequestBuilder.url = buildServiceUrl;
            newRequestBuilder.params = jSONObject;
            newRequestBuilder.successListener = coinRebateInfoResponder;
            newRequestBuilder.errorListener = withdrawStartErrorHandler;
            newRequestBuilder.method = 1;
            newRequestBuilder.build().execute();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
