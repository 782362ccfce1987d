package app.net.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.encode.EncodeUtils;

import d.c.b.f_2;
import d.c.b.o;
import d.c.b.p;
import d.c.b.q;
import d.o.a.b.ImageLoaderUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built only through NetRequestBuilder, which ensures url and params are non-null. The three
 * execute variants differ in request class and body shape.
 */
public class NetRequest {
    public int method;
    @NonNull
    public String url;
    public JSONObject params;
    @NonNull
    public q.b_2<JSONObject> successListener;
    @NonNull
    public q.a_2 errorListener;
    public Context context;
    /**
     * Used directly by every execute method, so it must be set on the builder; newRequestBuilder
     * in NetRequestBase sets it.
     */
    public p requestQueue;

    private NetRequest(NetRequestBuilder builder) {
        this.params = builder.params;
        this.url = builder.url;
        this.successListener = builder.successListener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.requestQueue = builder.requestQueue;
        this.method = builder.method;
    }

    public void executeLegacy() {
        try {
            JSONObject header = ImageLoaderUtils.buildHeader(this.context);
            // The timestamp must go in before the signature, because the signature is computed
            // over the header as it stands then.
            header.put("timestamp", System.currentTimeMillis());
            header.put("signature", EncodeUtils.generateSign(header));
            String headerStr = header.toString();
            // The body is params as given, not wrapped under "data".
            o mRequest = new NewUserEnvelopeErrorListener(this.method, this.url, this.params, headerStr, new RequestSuccessListener(this), new RequestErrorListener(this), 0);
            mRequest.C = new f_2(30000, 1, 1.0f);
            ImageLoaderUtils.log("NetRequest", "============================");
            ImageLoaderUtils.log("NetRequest", "Method:" + this.method);
            ImageLoaderUtils.log("NetRequest", "RequestUrl:" + this.url);
            ImageLoaderUtils.log("NetRequest", "RequestData:" + (this.params != null ? this.params.toString() : ""));
            ImageLoaderUtils.log("NetRequest", "hearerStr:" + headerStr);
            this.requestQueue.a(mRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void executeWithBody() {
        try {
            JSONObject header = ImageLoaderUtils.buildHeader(this.context);
            header.put("timestamp", System.currentTimeMillis());
            header.put("signature", EncodeUtils.generateSign(header));
            String headerStr = header.toString();
            // The final 0 is the response code JsonNetRequest treats as success.
            o mRequest = new JsonNetRequest(this.method, this.url, this.params, headerStr, new RequestSuccessCallback(this), new RequestErrorHandler(this), 0);
            mRequest.C = new f_2(30000, 1, 1.0f);
            ImageLoaderUtils.log("NetRequest", "============================");
            ImageLoaderUtils.log("NetRequest", "Method:" + this.method);
            ImageLoaderUtils.log("NetRequest", "RequestUrl:" + this.url);
            ImageLoaderUtils.log("NetRequest", "RequestData:" + (this.params != null ? this.params.toString() : ""));
            ImageLoaderUtils.log("NetRequest", "hearerStr:" + headerStr);
            this.requestQueue.a(mRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void execute() {
        try {
            JSONObject header = ImageLoaderUtils.buildHeader(this.context);

            header.put("timestamp", System.currentTimeMillis());
            header.put("signature", EncodeUtils.generateSign(header));
            String headerStr = header.toString();
            // The body becomes {"data": params}, but the log below shows the unwrapped params.
            JSONObject paramsJson = new JSONObject();
            try {
                paramsJson.put("data", this.params);
            } catch (Exception e) {
                e.printStackTrace();
                // fall back to sending the params unwrapped
                paramsJson = this.params;
            }

            // The final 0 is the response code JsonNetRequest treats as success.
            JsonNetRequest mRequest = new JsonNetRequest(this.method, this.url, paramsJson, headerStr, new RequestSuccessHandler(this), new RequestErrorCallback(this), 0);
            mRequest.C = new f_2(30000, 1, 1.0f);
            ImageLoaderUtils.log("NetRequest", "============================");
            ImageLoaderUtils.log("NetRequest", "Method:" + this.method);
            ImageLoaderUtils.log("NetRequest", "RequestUrl:" + this.url);
            ImageLoaderUtils.log("NetRequest", "RequestData:" + (this.params != null ? this.params.toString() : ""));
            ImageLoaderUtils.log("NetRequest", "hearerStr:" + headerStr);
            this.requestQueue.a(mRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static class NetRequestBuilder {

        /**
         * The default method is 1; callers overwrite the field to change it.
         */
        public int method = 1;
        public Context context;
        public JSONObject params;
        public String url;
        public q.b_2<JSONObject> successListener;
        public q.a_2 errorListener;
        public p requestQueue;

        public NetRequestBuilder(Context context) {
            this.context = context;
        }

        public NetRequest build() {
            // Missing params become an empty object, so execute never sends a null body.
            if (this.params == null) {
                this.params = new JSONObject();
            }

            // url is the only required field. Listeners may stay null despite @NonNull, and the
            // callback classes check for that.
            if (this.url != null) {
                return new NetRequest(this);
            } else {
                throw new IllegalArgumentException("Net request argument is null");
            }
        }
    }
}
