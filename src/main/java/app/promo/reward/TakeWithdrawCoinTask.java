/*
 * Runnable that asks the coin_wall take_withdraw_coin path to take withdraw coins for a product
 * and task pair. It sends prdId and taskId in a JSON body with method code 1.
 * OfferWallWithdrawInfoResponder handles a successful reply and ErrorForwardC handles a failure,
 * both bound to the gate and the caller's callbacks. The helper and prdId are checked for null
 * before any request work starts.
 */
package app.promo.reward;

import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;

import java.util.Objects;

import org.json.JSONObject;

public final class TakeWithdrawCoinTask implements Runnable {
    public final UserLoginGate rewardApi;
    /**
     * Required to be non-null by the Kotlin check in run, while taskId is an int and is sent as
     * given.
     */
    public final String prdId;
    public final int taskId;
    public final CallBackListener successCallBack;
    public final CallBackErrorListener errorCallBack;

    public TakeWithdrawCoinTask(UserLoginGate rewardApi, String prdId, int taskId, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.prdId = prdId;
        this.taskId = taskId;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void run() {
        NetRequestBase netRequestBase = rewardApi.helper;
        OfferWallWithdrawInfoResponder offerWallWithdrawInfoResponder = new OfferWallWithdrawInfoResponder(rewardApi, successCallBack);
        ErrorForwardC errorForwardC = new ErrorForwardC(rewardApi, errorCallBack);
        // Both checks sit outside the try, so a null helper or prdId throws out of run rather than
        // being printed.
        Objects.requireNonNull(netRequestBase);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prdId, "prdId");
        String buildServiceUrl = ImageLoaderUtils.buildServiceUrl(netRequestBase.getBaseUrl(), "overseas_game_service", "/api/coin_wall/take_withdraw_coin");
        try {
            JSONObject jsonObject = new JSONObject();
            // The body holds exactly these two fields. For example, prdId "p1" and taskId 7 send
            // {"prdId":"p1","taskId":7}.
            jsonObject.put("prdId", prdId);
            jsonObject.put("taskId", taskId);
            NetRequest.NetRequestBuilder newRequestBuilder = netRequestBase.newRequestBuilder();
            newRequestBuilder.url = buildServiceUrl;
            newRequestBuilder.requestBody = jsonObject;
            newRequestBuilder.successListener = offerWallWithdrawInfoResponder;
            newRequestBuilder.errorListener = errorForwardC;
            newRequestBuilder.requestMethod = 1;
            newRequestBuilder.build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
