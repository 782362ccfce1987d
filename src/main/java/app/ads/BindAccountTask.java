/*
 * Builds and sends the request that binds a withdraw account. It takes the withdraw type and the
 * payee account and name from the AccountInfo, posts them to the withdraw_account/bind path of the
 * pay service, and wires the bind relays so both outcomes reach the owner gate. Failures while
 * building the request go through the same error relay, so the caller's error listener hears about
 * them too.
 */
package app.ads;

import com.android.volley.VolleyError;
import com.rm.game.support.net.bean.AccountInfo;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;

import app.net.request.NetRequest;
import app.net.request.NetRequestBase;

import app.image.ImageLoaderUtils;

import org.json.JSONObject;

public final  class BindAccountTask implements Runnable{

    public final AdLoginGate owner;

    public final AccountInfo accountInfo;

    public final CallBackListener successListener;

    public final CallBackErrorListener errorListener;

    public BindAccountTask(AdLoginGate owner, AccountInfo accountInfo, CallBackListener successListener, CallBackErrorListener errorListener) {
        this.owner = owner;
        this.accountInfo = accountInfo;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    public final void run() {
        NetRequestBase requestBase = owner.requestBase;
        BindAccountSuccessRelay successRelay = new BindAccountSuccessRelay(owner, successListener);
        BindAccountErrorRelay errorRelay = new BindAccountErrorRelay(owner, errorListener);
        // The URL joins the request base's base URL, the "overseas_pay_service" service name and
        // the bind path; buildServiceUrl decides how they are combined.
        String url = ImageLoaderUtils.buildServiceUrl(requestBase.getBaseUrl(), "overseas_pay_service", "/api/withdraw_account/bind");
        try {
            JSONObject exts = new JSONObject();
            // A null getExts() throws here. The catch below hands that to the error listener.
            exts.put("payeeAccount", accountInfo.getExts().getPayeeAccount());
            exts.put("payeeName", accountInfo.getExts().getPayeeName());
            // The resulting body is {"withdrawType": ..., "exts": {"payeeAccount": ...,
            // "payeeName": ...}}.
            JSONObject params = new JSONObject();
            params.put("withdrawType", accountInfo.getWithdrawType());
            params.put("exts", exts);
            NetRequest.Builder builder = requestBase.newBuilder();
            builder.url = url;
            builder.params = params;
            builder.successListener = successRelay;
            builder.errorListener = errorRelay;
            builder.method = 1;
            builder.build().requestOptionalData();
        } catch (Exception e) {
            e.printStackTrace();
            // Wrapping the exception in a VolleyError lets it take the same postError path as a
            // network failure.
            errorRelay.onErrorResponse(new VolleyError(e));
        }
    }
}
