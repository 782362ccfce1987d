package app.net.request;

import d.c.b.q;
import d.o.a.b.ImageLoaderUtils;

import org.json.JSONObject;

/**
 * Logs the response, then forwards it unchanged to the owning request's successListener.
 */
public final class RequestSuccessHandler implements q.b_2<JSONObject> {

    public final NetRequest request;

    public RequestSuccessHandler(NetRequest request) { this.request = request; }

    @Override
    public final void a(JSONObject jsonObject) {
        NetRequest _this = this.request;
        // A null response logs as empty text but is still forwarded.
        ImageLoaderUtils.log("NetRequest", "Response:" + (jsonObject != null ? jsonObject.toString() : ""));
        ImageLoaderUtils.log("NetRequest", "============================");
        // Read at call time, so a later reassignment on the request takes effect.
        q.b_2<JSONObject> listener = _this.successListener;
        if (listener != null) {
            listener.a(jsonObject);
        }
    }
}
