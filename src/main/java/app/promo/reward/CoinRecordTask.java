/*
 * Runnable that fetches one page of the invitation_ad coin_record list. The page number comes from
 * the constructor and the page size is fixed. CoinInvitedRecordResponder handles a successful
 * reply and CoinErrorCallback handles a failure, both tied to the gate and the caller's callbacks.
 * The gate's helper gives the base URL and the builder.
 */
package app.promo.reward;

import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class CoinRecordTask implements Runnable {
    public final UserLoginGate rewardApi;
    /**
     * Passed into the URL exactly as given; zero or negative values are not checked here.
     */
    public final int pageNum;
    public final CallBackListener successCallBack;
    public final CallBackErrorListener errorCallBack;

    public CoinRecordTask(UserLoginGate rewardApi, int pageNum, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.pageNum = pageNum;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void run() {
        NetRequestBase netRequestBase = rewardApi.helper;
        CoinInvitedRecordResponder coinInvitedRecordResponder = new CoinInvitedRecordResponder(rewardApi, successCallBack);
        CoinErrorCallback coinErrorCallback = new CoinErrorCallback(rewardApi, errorCallBack);
        String baseUrl = netRequestBase.getBaseUrl();
        String buildServiceUrl = ImageLoaderUtils.buildServiceUrl(baseUrl, "overseas_game_service", "/api/invitation_ad/coin_record");
        // The paging pair is joined with & directly after the URL that buildServiceUrl returned.
        // With pageNum 3 the tail is &pageNum=3&pageSize=10; coin_start uses a size of 20 instead.
        String requestUrl = buildServiceUrl + "&pageNum=" + pageNum + "&pageSize=" + 10;
        // An exception while building or sending the request is printed and swallowed, so neither
        // callback is told.
        try {
            JSONObject jsonObject = new JSONObject();
            NetRequest.NetRequestBuilder newRequestBuilder = netRequestBase.newRequestBuilder();
            newRequestBuilder.url = requestUrl;
            newRequestBuilder.requestBody = jsonObject;
            newRequestBuilder.successListener = coinInvitedRecordResponder;
            newRequestBuilder.errorListener = coinErrorCallback;
            newRequestBuilder.requestMethod = 0;
            newRequestBuilder.build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
