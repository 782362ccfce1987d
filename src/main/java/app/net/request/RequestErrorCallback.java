package app.net.request;

import d.c.b.q;
import d.c.b.u;
import d.o.a.b.ImageLoaderUtils;

/**
 * Logs the error message, then passes the same error object to the request's errorListener, if
 * set.
 */
public final class RequestErrorCallback implements q.a_2 {

    public final NetRequest request;

    public RequestErrorCallback(NetRequest request) {
        this.request = request;
    }

    @Override
    public final void a(u error) {
        NetRequest _this = this.request;
        // A null error logs as empty text but is still forwarded.
        ImageLoaderUtils.log("NetRequest", ("Response:" + (error != null ? error.getMessage() : "")));
        ImageLoaderUtils.log("NetRequest", "============================");
        q.a_2 listener = _this.errorListener;
        if (listener != null) {
            listener.a(error);
        }
    }
}
