/*
 * Sends the credit-card-info request for the owner gate. An empty JSON body goes to the
 * withdraw_account/creditCardInfo path of the pay service through a builder from
 * owner.requestBase. The credit-card relays carry the result back to owner.postSuccess or
 * owner.postError.
 */
package app.ads;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;

import app.net.request.NetRequest;
import app.net.request.NetRequestBase;

import app.image.ImageLoaderUtils;

import org.json.JSONObject;

public final  class CreditCardInfoTask implements Runnable{

    public final AdLoginGate owner;

    public final CallBackListener successListener;

    public final CallBackErrorListener errorListener;

    public CreditCardInfoTask(AdLoginGate owner, CallBackListener successListener, CallBackErrorListener errorListener) {
        this.owner = owner;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    public final void run() {
        NetRequestBase requestBase = owner.requestBase;
        CreditCardInfoSuccessRelay successRelay = new CreditCardInfoSuccessRelay(owner, successListener);
        CreditCardInfoErrorRelay errorRelay = new CreditCardInfoErrorRelay(owner, errorListener);
        String url = ImageLoaderUtils.buildServiceUrl(requestBase.getBaseUrl(), "overseas_pay_service", "/api/withdraw_account/creditCardInfo");
        try {
            // No parameters are sent; the body is an empty JSON object.
            JSONObject params = new JSONObject();
            NetRequest.Builder builder = requestBase.newBuilder();
            builder.url = url;
            builder.params = params;
            builder.successListener = successRelay;
            builder.errorListener = errorRelay;
            builder.method = 1;
            builder.build().requestData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
