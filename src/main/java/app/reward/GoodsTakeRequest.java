/*
 * Submits delivery details for taking goods: run() copies address, name and phone from the given
 * UserInformation into the body and sends it to the goods_take path. A JsonStringResponse passes
 * the reply on as JSON text, and a GoodsTakeErrorRelay handles failure; both use the same gate and
 * callbacks.
 */
package app.reward;

import com.rm.game.support.net.bean.UserInformation;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;

public final class GoodsTakeRequest implements Runnable {
    public final RewardLoginGate gate;

    public final UserInformation information;

    public final CallBackListener successCallBack;

    public final CallBackErrorListener errorCallBack;

    public GoodsTakeRequest(RewardLoginGate rewardLoginGate, UserInformation userInformation, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.gate = rewardLoginGate;
        this.information = userInformation;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void run() {
        UserInformation userInformation = this.information;
        NetRequestBase requestBase = this.gate.netRequestBase;
        JsonStringResponse response = new JsonStringResponse(this.gate, this.successCallBack);
        GoodsTakeErrorRelay errorRelay = new GoodsTakeErrorRelay(this.gate, this.errorCallBack);
        // The URL is built outside the try, so an exception here escapes run() instead of being
        // printed.
        String url = ImageLoaderUtils.buildUrl(requestBase.getHost(), "overseas_game_service", "/api/online_shop/goods_take");
        try {
            JSONObject params = new JSONObject();
            // This is inside the try, so a null information ends as a printed NullPointerException
            // and no callback is called. A null getter result leaves its key out, because
            // JSONObject.put with a null value removes the name.
            params.put("address", userInformation.getAddress());
            params.put("name", userInformation.getName());
            params.put("phone", userInformation.getPhone());
            NetRequest.Builder builder = requestBase.newRequestBuilder();
            builder.url = url;
            builder.requestData = params;
            builder.success = response;
            builder.fail = errorRelay;
            builder.method = 1;
            builder.build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
