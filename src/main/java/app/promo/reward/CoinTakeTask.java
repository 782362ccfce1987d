/*
 * Runnable that asks the invitation_ad take_coin path to take coins of one type. It sends coinType
 * in a JSON body with method code 1. AdRebateInfoCallback handles a successful reply and
 * ErrorForwardE handles a failure, both built from the same gate and caller callbacks. The helper
 * and coinType are checked for null before any request work starts.
 */
package app.promo.reward;

import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;

import java.util.Objects;

import org.json.JSONObject;

public final class CoinTakeTask implements Runnable {
    public final UserLoginGate rewardApi;
    /**
     * Must not be null, because run checks it with Kotlin's not-null check before building the
     * body.
     */
    public final String coinType;
    public final CallBackListener successCallBack;
    public final CallBackErrorListener errorCallBack;

    public CoinTakeTask(UserLoginGate rewardApi, String coinType, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.coinType = coinType;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void run() {
        NetRequestBase netRequestBase = rewardApi.helper;
        AdRebateInfoCallback adRebateInfoCallback = new AdRebateInfoCallback(rewardApi, successCallBack);
        ErrorForwardE errorForwardE = new ErrorForwardE(rewardApi, errorCallBack);
        // Both null checks run outside the try, so a null helper or coinType throws out of run
        // instead of being printed and swallowed.
        Objects.requireNonNull(netRequestBase);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coinType, "coinType");
        String buildServiceUrl = ImageLoaderUtils.buildServiceUrl(netRequestBase.getBaseUrl(), "overseas_game_service", "/api/invitation_ad/take_coin");
        try {
            JSONObject jsonObject = new JSONObject();
            // The only field in the body. JSONObject.put throws JSONException for a null key, and
            // that is caught below.
            jsonObject.put("coinType", coinType);
            NetRequest.NetRequestBuilder newRequestBuilder = netRequestBase.newRequestBuilder();
            newRequestBuilder.url = buildServiceUrl;
            newRequestBuilder.requestBody = jsonObject;
            newRequestBuilder.successListener = adRebateInfoCallback;
            newRequestBuilder.errorListener = errorForwardE;
            // Code 1 is also used by enter_sdk, custom_withdraw, money_rain/withdraw and
            // take_withdraw_coin. The empty-body requests such as sign and V1 use 0.
            newRequestBuilder.requestMethod = 1;
            newRequestBuilder.build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
