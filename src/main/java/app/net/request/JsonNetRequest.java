/*
 * Volley JSON request that decodes the raw reply through ResponseDecoder and parses it into a
 * JSONObject. Delivery then splits on the reply's "code" field: a match with successCode sends the
 * part chosen by deliveredPart to the listener, and any other code becomes a ResponseCodeError on
 * the error path. Parse failures, and exceptions raised during delivery, become ParseError. A
 * non-empty authorization string is sent as the Authorization header.
 */
package app.net.request;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import app.image.ImageLoaderUtils;
import d.w.b.b.d.ResponseDecoder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsonNetRequest extends JsonObjectRequest {

    public String authorization;
    /**
     * The "code" value that counts as success; a reply with no "code" reads as 0, so with the
     * default of 0 it also counts as success.
     */
    public int successCode = 0;
    /**
     * Volley keeps its own copy of the listener private; this one is read under lock and cleared on
     * cancel, as Volley does.
     */
    private final Object lock = new Object();
    private Response.Listener<JSONObject> listener;

    public JsonNetRequest(int method, String url, JSONObject jsonRequest, String authorization, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.listener = listener;
        this.authorization = authorization;
        this.successCode = successCode;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Runs before delivery; any failure here, in decoding or in JSON parsing, returns a
            // ParseError, so Volley calls the error listener and deliverResponse is skipped.
            String jsonString = ResponseDecoder.decode(response.data);
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception localException) {
            return Response.error(new ParseError(localException));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        ImageLoaderUtils.logResponse("NetResponse", "full response : " + response);
        try {
            // Example: {"code":0,"data":{"n":1}} with successCode 0 gives the listener {"n":1};
            // {"code":401,"msg":"denied"} gives a ResponseCodeError with 401 and "denied".
            final int code = response.optInt("code");
            if (code == this.successCode) { // 返回成功
                final Response.Listener<JSONObject> listener;
                JSONObject data = deliveredPart(response);
                // The listener is copied under the lock so the null check and the call see the
                // same value even if cancel runs meanwhile.
                synchronized (lock) {
                    listener = this.listener;
                }
                if (listener != null) {
                    listener.onResponse(data);
                }
            } else {
                final String msg = response.optString("msg");
                final ResponseCodeError error = new ResponseCodeError();
                error.setErrorCode(code);
                error.setMessage(msg);

                deliverError(error);
            }
        } catch (Exception e) {
            if (ImageLoaderUtils.isDebug) {
                e.printStackTrace();
            }
            final ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // In NetRequest this value is the signed header JSON string.
        if (!TextUtils.isEmpty(authorization)) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", authorization);
            return headers;
        } else {
            return Collections.emptyMap();
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json;charset=UTF-8";
    }

    @Override
    public byte[] getBody() {
        return super.getBody();
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (lock) {
            listener = null;
        }
    }

    /** The part of a success reply the listener gets: the "data" object. */
    protected JSONObject deliveredPart(JSONObject response) {
        return response.optJSONObject("data");
    }
}
