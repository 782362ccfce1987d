/*
 * Runnable that requests one page of the invitation_ad coin_start data with a fixed page size of
 * 20. CoinInviteInfoResponder handles a success and CoinStartError handles a failure, both bound
 * to the gate and the caller's callbacks. The URL and the builder come from the gate's helper,
 * which must be set before run.
 */
package app.promo.reward;

import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class CoinStartTask implements Runnable {
    public final UserLoginGate rewardApi;
    /**
     * Copied into the query without checks, so 0 or a negative number is sent as given.
     */
    public final int pageNum;
    public final CallBackListener successCallBack;
    public final CallBackErrorListener errorCallBack;

    public CoinStartTask(UserLoginGate rewardApi, int pageNum, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.pageNum = pageNum;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void run() {
        NetRequestBase netRequestBase = rewardApi.helper;
        CoinInviteInfoResponder coinInviteInfoResponder = new CoinInviteInfoResponder(rewardApi, successCallBack);
        CoinStartError coinStartError = new CoinStartError(rewardApi, errorCallBack);
        String baseUrl = netRequestBase.getBaseUrl();
        String buildServiceUrl = ImageLoaderUtils.buildServiceUrl(baseUrl, "overseas_game_service", "/api/invitation_ad/coin_start");
        // The paging is appended with & right after the built URL. For example, pageNum 1 adds
        // &pageNum=1&pageSize=20, twice the page size that coin_record uses.
        String requestUrl = buildServiceUrl + "&pageNum=" + pageNum + "&pageSize=" + 20;
        // Failures while building or sending the request are printed and not passed to
        // errorCallBack.
        try {
            JSONObject jsonObject = new JSONObject();
            NetRequest.NetRequestBuilder newRequestBuilder = netRequestBase.newRequestBuilder();
            newRequestBuilder.url = requestUrl;
            newRequestBuilder.requestBody = jsonObject;
            newRequestBuilder.successListener = coinInviteInfoResponder;
            newRequestBuilder.errorListener = coinStartError;
            newRequestBuilder.requestMethod = 0;
            newRequestBuilder.build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
