/*
 * Turns a Volley JSON response into its string form and posts a SuccessCallbackTask carrying that
 * text through MainHandlerUtil, so the success callback is not invoked inside onResponse itself.
 */
package app.context;

import com.android.volley.Response;

import app.util.MainHandlerUtil;

import com.rm.game.support.net.common.CallBackListener;


import org.json.JSONObject;

public final class JsonResponseListener implements Response.Listener {
    public final AppContextHolder appContextHolder;
    public final CallBackListener successCallBack;

    public JsonResponseListener(AppContextHolder appContextHolder, CallBackListener callBackListener) {
        this.appContextHolder = appContextHolder;
        this.successCallBack = callBackListener;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        String text = json != null ? json.toString() : null;
        // A null response and a null toString result both become "", so the callback is always
        // given a non-null String.
        if (text == null) {
            text = "";
        }
        MainHandlerUtil.post(new SuccessCallbackTask(this.successCallBack, text), true);
    }
}
