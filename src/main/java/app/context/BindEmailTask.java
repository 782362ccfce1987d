/*
 * Sends a bind-email request for the stored address and routes the outcome to the caller's
 * callbacks. run takes the NetRequestBase from the holder, wraps the success callback in a
 * JsonResponseListener and the error callback in a VolleyErrorForwarder, builds the URL from the
 * base URL, the account service name and the bind path, and executes a request whose body is
 * {"email": email}. Both listeners defer the caller's callbacks through MainHandlerUtil.post.
 */
package app.context;

import com.android.volley.Response;

import app.image.ImageLoaderUtils;
import app.net.request.NetRequest;
import app.net.request.NetRequestBase;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;


import org.json.JSONObject;

public final class BindEmailTask implements Runnable {
    public final AppContextHolder appContextHolder;
    public final String email;
    public final CallBackListener successCallBack;
    public final CallBackErrorListener errorCallBack;

    public BindEmailTask(AppContextHolder appContextHolder, String email, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.appContextHolder = appContextHolder;
        this.email = email;
        this.successCallBack = callBackListener;
        this.errorCallBack = callBackErrorListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NetRequestBase helper = appContextHolder.helper;
        Response.Listener jsonResponseListener = new JsonResponseListener(appContextHolder, successCallBack);
        VolleyErrorForwarder volleyErrorForwarder = new VolleyErrorForwarder(appContextHolder, errorCallBack);
        // The listener and URL setup sit outside the try, so an exception from getBaseUrl or
        // buildServiceUrl leaves run uncaught.
        String buildServiceUrl = ImageLoaderUtils.buildServiceUrl(helper.getBaseUrl(), "overseas_account_service", "/api/account/bindEmail");
        try {
            JSONObject params = new JSONObject();
            params.put("email", email);
            NetRequest.NetRequestBuilder newRequestBuilder = helper.newRequestBuilder();
            newRequestBuilder.url = buildServiceUrl;
            newRequestBuilder.params = params;
            newRequestBuilder.successListener = jsonResponseListener;
            newRequestBuilder.errorListener = volleyErrorForwarder;
            newRequestBuilder.method = 1;
            newRequestBuilder.build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
