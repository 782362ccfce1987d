/*
 * Carries one request's settings from NetRequestBuilder and sends them through Volley. Each send
 * method signs a header JSON (timestamp first, then a signature over it) and sends it as the
 * Authorization value. It then sets a retry policy, logs the request and adds it to the queue. The
 * methods differ in the body sent and in what the listener receives. Replies pass through small
 * wrapper listeners that log them and then call the listener stored here, read at delivery time.
 */
package app.net.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.encode.EncodeUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import app.image.ImageLoaderUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NetRequest {
    public int method;
    @NonNull
    public String url;
    public JSONObject params;
    @NonNull
    public Response.Listener<JSONObject> successListener;
    @NonNull
    public Response.ErrorListener errorListener;
    public Context context;
    public RequestQueue requestQueue;

    /**
     * Only build() creates instances.
     */
    private NetRequest(NetRequestBuilder builder) {
        this.params = builder.params;
        this.url = builder.url;
        this.successListener = builder.successListener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.requestQueue = builder.requestQueue;
        this.method = builder.method;
    }

    /**
     * Sends params as the body through FullResponseRequest; replies reach RequestSuccessListener
     * and RequestErrorListener.
     */
    public void executeLegacy() {
        try {
            JSONObject header = ImageLoaderUtils.buildHeader(this.context);
            // The timestamp is put before signing so the signature covers it; swapping the two
            // lines would sign a header without it.
            header.put("timestamp", System.currentTimeMillis());
            header.put("signature", EncodeUtils.generateSign(header));
            String headerStr = header.toString();
            // The body is params as given, not wrapped under "data"; the listener gets the whole
            // reply envelope (a caller needing an array "data" reads it from there).
            Request<JSONObject> mRequest = new FullResponseRequest(this.method, this.url, this.params, headerStr, new RequestSuccessListener(this), new RequestErrorListener(this), 0);
            // A 30 s timeout, one retry and a multiplier of 1: Volley's DefaultRetryPolicy raises
            // the timeout to 60 s for the retry.
            mRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            ImageLoaderUtils.log("NetRequest", "============================");
            ImageLoaderUtils.log("NetRequest", "Method:" + this.method);
            ImageLoaderUtils.log("NetRequest", "RequestUrl:" + this.url);
            ImageLoaderUtils.log("NetRequest", "RequestData:" + (this.params != null ? this.params.toString() : ""));
            ImageLoaderUtils.log("NetRequest", "hearerStr:" + headerStr);
            // requestQueue must be non-null here; NetRequestBase.newRequestBuilder fills it in.
            this.requestQueue.add(mRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends params unwrapped as the body through JsonNetRequest, so the listener gets the reply's
     * "data" object; replies go to RequestSuccessCallback and RequestErrorHandler.
     */
    public void executeWithBody() {
        try {
            JSONObject header = ImageLoaderUtils.buildHeader(this.context);
            header.put("timestamp", System.currentTimeMillis());
            header.put("signature", EncodeUtils.generateSign(header));
            String headerStr = header.toString();
            Request<JSONObject> mRequest = new JsonNetRequest(this.method, this.url, this.params, headerStr, new RequestSuccessCallback(this), new RequestErrorHandler(this), 0);
            mRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            ImageLoaderUtils.log("NetRequest", "============================");
            ImageLoaderUtils.log("NetRequest", "Method:" + this.method);
            ImageLoaderUtils.log("NetRequest", "RequestUrl:" + this.url);
            ImageLoaderUtils.log("NetRequest", "RequestData:" + (this.params != null ? this.params.toString() : ""));
            ImageLoaderUtils.log("NetRequest", "hearerStr:" + headerStr);
            this.requestQueue.add(mRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps params under "data" before sending, e.g. params {"id":3} become the body
     * {"data":{"id":3}}. The listener gets the reply's "data" object via RequestSuccessHandler,
     * and errors go through RequestErrorCallback.
     */
    public void execute() {
        try {
            JSONObject header = ImageLoaderUtils.buildHeader(this.context);

            header.put("timestamp", System.currentTimeMillis());
            header.put("signature", EncodeUtils.generateSign(header));
            String headerStr = header.toString();
            JSONObject paramsJson = new JSONObject();
            try {
                paramsJson.put("data", this.params);
            } catch (Exception e) {
                e.printStackTrace();
                // fall back to sending the params unwrapped
                paramsJson = this.params;
            }

            JsonNetRequest mRequest = new JsonNetRequest(this.method, this.url, paramsJson, headerStr, new RequestSuccessHandler(this), new RequestErrorCallback(this), 0);
            mRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            ImageLoaderUtils.log("NetRequest", "============================");
            ImageLoaderUtils.log("NetRequest", "Method:" + this.method);
            ImageLoaderUtils.log("NetRequest", "RequestUrl:" + this.url);
            // Logs the params as given, not the wrapped body that is actually sent.
            ImageLoaderUtils.log("NetRequest", "RequestData:" + (this.params != null ? this.params.toString() : ""));
            ImageLoaderUtils.log("NetRequest", "hearerStr:" + headerStr);
            this.requestQueue.add(mRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Same as execute (the online-shop tasks' name). */
    public void request() {
        execute();
    }

    /** Same as executeWithBody (the online-shop tasks' name). */
    public void requestRaw() {
        executeWithBody();
    }

    /** Same as execute (the pay-service tasks' name). */
    public void requestData() {
        execute();
    }

    /** Same as execute: a reply without "data" reaches the listener as null. */
    public void requestOptionalData() {
        execute();
    }

    /** The listener gets the whole reply envelope (executeLegacy). */
    public void requestFullResponse() {
        executeLegacy();
    }

    /** The builder under the name the online-shop and pay-service tasks use. */
    public static class Builder extends NetRequestBuilder {
        public Builder(Context context) {
            super(context);
        }
    }

    /**
     * Collects settings as public fields; build() resolves the alias fields and checks the url.
     */
    public static class NetRequestBuilder {

        /**
         * Volley's Request.Method value 1, which is POST.
         */
        public int method = 1;
        public Context context;
        public JSONObject params;
        public String url;
        public Response.Listener<JSONObject> successListener;
        public Response.ErrorListener errorListener;
        public RequestQueue requestQueue;
        /** Other names callers give params, method and the listeners; build() takes them over. */
        public JSONObject requestBody;
        public JSONObject requestData;
        public Integer requestMethod;
        public Response.Listener<JSONObject> success;
        public Response.ErrorListener fail;

        public NetRequestBuilder(Context context) {
            this.context = context;
        }

        /**
         * Alias rules: params takes requestBody, else requestData, only if params is null; a
         * non-null requestMethod always overrides method; success and fail fill only null
         * listeners. Example: params null, requestBody {"a":1} and requestData {"b":2} give params
         * {"a":1}. The resolved values are written back into the builder.
         */
        public NetRequest build() {
            if (this.params == null) {
                this.params = this.requestBody != null ? this.requestBody : this.requestData;
            }
            if (this.requestMethod != null) {
                this.method = this.requestMethod;
            }
            if (this.successListener == null) {
                this.successListener = this.success;
            }
            if (this.errorListener == null) {
                this.errorListener = this.fail;
            }
            // With no params at all the body becomes an empty object rather than null.
            if (this.params == null) {
                this.params = new JSONObject();
            }

            // Only the url is checked; a null listener is allowed, and the wrappers then skip the
            // call.
            if (this.url != null) {
                return new NetRequest(this);
            } else {
                throw new IllegalArgumentException("Net request argument is null");
            }
        }
    }
}
