/*
 * Holds the parameters of one POST and turns its raw outcome into listener calls. A transport or
 * parse failure goes through fail, which reports code -1. A body whose "code" is non-zero becomes
 * a RespError carrying the server's "msg". Code 0 is parsed by Gson into NetResponse and handed to
 * the success listener. A null listener is skipped without error.
 */
package app.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obraren.shark.ad.SharkSdk;

import app.common.SharkUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import org.json.JSONObject;

public class NetRequest<T> {

    public final RequestParams<T> params;

    public static class RequestParams<T> {
        /**
         * url 地址
         */
        public String url;
        /**
         * 请求对象
         */
        public JSONObject data;
        /**
         * 成功监听器，若请求失败，则回调超时or异常等的监听器
         */
        public SuccessListener<T> successListener;
        public ErrorListener errorListener;
    }

    public NetRequest(RequestParams<T> params) {
        this.params = params;
    }

    public final void fail(NetException exception) {
        // A null exception gives an empty message; in every case the error code is -1.
        String message = (exception == null ? "" : exception.getMessage());
        deliver(new RespError(-1, message));
    }

    public final void handleResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // optInt reads a missing or non-numeric "code" as 0, so such bodies take the success
            // path; e.g. {"msg":"x"} is parsed as a success.
            int code = json.optInt("code");
            if (code == 0) {
                parseResponse(response);
            } else {
                RespError error = new RespError(code, json.optString("msg"));
                deliver(error);
            }
        } catch (Exception e) {
            // Any exception, whether from malformed JSON or from the parsing and listener calls
            // below it, ends up here as a fail with code -1.
            fail(new NetException(e.getMessage()));
        }
    }

    public final void deliver(RespError error) {
        // Logging here depends on SharkSdk.isDebug, while parseResponse depends on
        // SharkUtils.logEnabled.
        if (SharkSdk.isDebug()) {
            SharkUtils.logDebug("NetRequest", "============================");
            SharkUtils.logDebug("NetRequest", "RequestUrl:" + params.url);
            SharkUtils.logDebug("NetRequest", "RequestData:" + params.data);
            SharkUtils.logDebug("NetRequest", "Response:" + error.message);
            SharkUtils.logDebug("NetRequest", "============================");
        }

        ErrorListener listener = params.errorListener;
        if (listener != null) {
            listener.onError(error);
        }
    }

    public final void parseResponse(String response) {
        // Gson reads the whole body into NetResponse, including code and msg as well as data.
        Type type = new TypeToken<NetResponse<T>>(){}.getType();
        try {
            if (SharkUtils.logEnabled) {
                SharkUtils.logDebug("NetRequest", "============================");
                SharkUtils.logDebug("NetRequest", "RequestUrl:" + params.url);
                SharkUtils.logDebug("NetRequest", "RequestData:" + params.data);
                SharkUtils.logDebug("NetRequest", "Response:" + (response == null ? "" : response));
                SharkUtils.logDebug("NetRequest", "============================");
            }

            NetResponse result = (NetResponse) new Gson().getAdapter(TypeToken.get(type)).fromJson(response);
            SuccessListener<T> listener = params.successListener;
            if (listener != null) {
                listener.onSuccess(result);
            }
        } catch (IOException e) {
            // Only an IOException from the adapter becomes the fixed parse-failure error; runtime
            // exceptions propagate to handleResponse's catch instead.
            fail(new NetException("解析失败"));
        }
    }

    public interface ErrorListener {
        void onError(RespError error);
    }

    public interface SuccessListener<T> {
        void onSuccess(NetResponse<T> t);
    }
}
