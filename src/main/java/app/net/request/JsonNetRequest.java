package app.net.request;

import android.text.TextUtils;

import d.c.b.l;
import d.c.b.n;
import d.c.b.q;
import d.c.b.w.g_2;
import d.o.a.b.ImageLoaderUtils;
import d.w.b.b.d.ResponseDecoder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Decodes the raw body, delivers only "data" when the code equals successCode, and routes other
 * codes and failures to the error path.
 */
public class JsonNetRequest extends g_2 {

    public String authorization;
    public int successCode = 0;

    public JsonNetRequest(int method, String url, JSONObject jsonRequest, String authorization, q.b_2<JSONObject> listener, q.a_2 errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.authorization = authorization;
        this.successCode = successCode;
    }

    @Override
    public q<JSONObject> p(l response) {
        try {
            // The body passes through ResponseDecoder before JSON parsing. Any failure becomes an
            // error result instead of throwing.
            String jsonString = ResponseDecoder.decode(response.a);
            return new q<>(new JSONObject(jsonString), d.a.a.a0.d_2.V0(response));
        } catch (Exception localException) {
            return new q<>(new n(localException));
        }
    }

    @Override
    public void c(JSONObject response) {
        ImageLoaderUtils.logResponse("NetResponse", "full response : " + response);
        try {
            final int code = response.optInt("code");
            // A missing code reads as 0, which matches the default successCode, so such a response
            // counts as success.
            if (code == this.successCode) { // 返回成功
                final q.b_2<JSONObject> listener;
                // The listener receives null when "data" is absent or not an object.
                JSONObject data = response.optJSONObject("data");
                synchronized (F) {
                    listener = G;
                }
                if (listener != null) {
                    listener.a(data);
                }
            } else {
                // A non-matching code becomes a ResponseCodeError carrying the code and msg, with
                // msg empty if absent.
                final String msg = response.optString("msg");
                final ResponseCodeError error = new ResponseCodeError();
                error.setErrorCode(code);
                error.setMessage(msg);

                b(error);
            }
        } catch (Exception e) {
            if (ImageLoaderUtils.isDebug) {
                e.printStackTrace();
            }
            final n error = new n(e);
            // The stack trace is copied so that error reports point at the original failure.
            error.setStackTrace(e.getStackTrace());
            b(error);
        }
    }

    @Override
    public Map<String, String> k() throws d.c.b.a_2 {
        // The Authorization header is sent only when the value is non-empty; otherwise no extra
        // headers are sent.
        if (!TextUtils.isEmpty(authorization)) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", authorization);
            return headers;
        } else {
            return Collections.emptyMap();
        }
    }

    @Override
    public String h() {
        return "application/json;charset=UTF-8";
    }

    @Override
    public byte[] g() {
        return super.g();
    }
}
