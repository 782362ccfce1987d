/*
 * Fetches address information: run() pairs a UserInfoResponse and an AddressErrorRelay, both bound
 * to the same gate and callbacks, with a request to the address_info path. A reply reaches
 * successCallBack as parsed UserInformation through the gate, and a failure goes through the
 * relay.
 */
package app.reward;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;

public final class AddressRequest implements Runnable {
    public final RewardLoginGate gate;

    public final CallBackListener successCallBack;

    public final CallBackErrorListener errorCallBack;

    public AddressRequest(RewardLoginGate rewardLoginGate, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.gate = rewardLoginGate;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void run() {
        NetRequestBase requestBase = this.gate.netRequestBase;
        UserInfoResponse response = new UserInfoResponse(this.gate, this.successCallBack);
        AddressErrorRelay errorRelay = new AddressErrorRelay(this.gate, this.errorCallBack);
        // The URL is built outside the try, so an exception from getHost or buildUrl escapes run()
        // instead of being printed.
        String url = ImageLoaderUtils.buildUrl(requestBase.getHost(), "overseas_game_service", "/api/online_shop/address_info");
        try {
            JSONObject params = new JSONObject();
            NetRequest.Builder builder = requestBase.newRequestBuilder();
            builder.url = url;
            builder.requestData = params;
            builder.success = response;
            builder.fail = errorRelay;
            builder.method = 0;
            builder.build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
