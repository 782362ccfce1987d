/*
 * Requests the list of withdraw accounts. It posts an empty JSON body to the withdraw_account path
 * of the pay service through a builder from owner.requestBase. AccountInfoListSuccessRelay parses
 * the reply into AccountInfo objects, and WithdrawAccountErrorRelay reports failures to the owner
 * gate.
 */
package app.ads;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;

import app.net.request.NetRequest;
import app.net.request.NetRequestBase;

import app.image.ImageLoaderUtils;

import org.json.JSONObject;

public final  class WithdrawAccountListTask implements Runnable{

    public final AdLoginGate owner;

    public final CallBackListener successListener;

    public final CallBackErrorListener errorListener;

    public WithdrawAccountListTask(AdLoginGate owner, CallBackListener successListener, CallBackErrorListener errorListener) {
        this.owner = owner;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    public final void run() {
        NetRequestBase requestBase = owner.requestBase;
        AccountInfoListSuccessRelay successRelay = new AccountInfoListSuccessRelay(owner, successListener);
        WithdrawAccountErrorRelay errorRelay = new WithdrawAccountErrorRelay(owner, errorListener);
        String url = ImageLoaderUtils.buildServiceUrl(requestBase.getBaseUrl(), "overseas_pay_service", "/api/withdraw_account");
        try {
            JSONObject params = new JSONObject();
            NetRequest.Builder builder = requestBase.newBuilder();
            builder.url = url;
            builder.params = params;
            builder.successListener = successRelay;
            builder.errorListener = errorRelay;
            builder.method = 1;
            // This task calls requestFullResponse, and its relay reads the "data" array from the
            // body it receives.
            builder.build().requestFullResponse();
        } catch (Exception e) {
            // A build failure is only printed and never reaches the caller's error listener.
            e.printStackTrace();
        }
    }
}
