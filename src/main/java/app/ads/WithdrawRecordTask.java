/*
 * Fetches withdraw records for one sysCode value. It posts {"sysCode": sysCodes} to the
 * pointsWithdraw/withdrawRecord path of the pay service through a builder from owner.requestBase.
 * The record relays carry a WithdrawRecordInfo or an error back through the owner gate.
 */
package app.ads;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;

import app.net.request.NetRequest;
import app.net.request.NetRequestBase;

import app.image.ImageLoaderUtils;

import org.json.JSONObject;

public final  class WithdrawRecordTask implements Runnable{

    public final AdLoginGate owner;

    public final String sysCodes;

    public final CallBackListener successListener;

    public final CallBackErrorListener errorListener;

    public WithdrawRecordTask(AdLoginGate owner, String sysCodes, CallBackListener successListener, CallBackErrorListener errorListener) {
        this.owner = owner;
        this.sysCodes = sysCodes;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    public final void run() {
        NetRequestBase requestBase = owner.requestBase;
        WithdrawRecordSuccessRelay successRelay = new WithdrawRecordSuccessRelay(owner, successListener);
        WithdrawRecordErrorRelay errorRelay = new WithdrawRecordErrorRelay(owner, errorListener);
        String url = ImageLoaderUtils.buildServiceUrl(requestBase.getBaseUrl(), "overseas_pay_service", "/api/pointsWithdraw/withdrawRecord");
        try {
            JSONObject params = new JSONObject();
            // The field sysCodes is sent under the singular key "sysCode". In org.json, putting a
            // null value removes the key, so a null sysCodes yields an empty body.
            params.put("sysCode", sysCodes);
            NetRequest.Builder builder = requestBase.newBuilder();
            builder.url = url;
            builder.params = params;
            builder.successListener = successRelay;
            builder.errorListener = errorRelay;
            builder.method = 1;
            builder.build().requestData();
        } catch (Exception e) {
            // Exceptions are only printed, so the caller's listeners hear nothing in that case.
            e.printStackTrace();
        }
    }
}
