/*
 * Success listener for NetRequest.executeLegacy; it logs whatever FullResponseRequest delivers and
 * forwards it unchanged to the request's successListener.
 */
package app.net.request;

import com.android.volley.Response;

import app.image.ImageLoaderUtils;

import org.json.JSONObject;

public final class RequestSuccessListener implements Response.Listener<JSONObject> {

    public final NetRequest request;

    public RequestSuccessListener(NetRequest request) {
        this.request = request;
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        ImageLoaderUtils.log("NetRequest", "Response:" + (jsonObject != null ? jsonObject.toString() : ""));
        ImageLoaderUtils.log("NetRequest", "============================");
        // Read at call time; a null listener skips the call, and a null reply is forwarded as
        // null.
        Response.Listener<JSONObject> listener = request.successListener;
        if (listener != null) {
            listener.onResponse(jsonObject);
        }
    }
}
