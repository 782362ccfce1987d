/*
 * Holds one request's parameters, its OkHttp client and the remaining retry count. It relays
 * outcomes from NetCallback to the listeners stored in Params. BaseRequest.send fills Params,
 * creates the task and enqueues the call. NetCallback calls either deliverSuccess or onFailure
 * once the response or the final failure arrives.
 */
package app.surfing.ads.net;

import android.content.Context;

import com.obraren.surfing.R;

import app.surfing.ads.SdkUtils;
import app.surfing.ads.SurfingLog;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class NetTask {

    public OkHttpClient client;
    /**
     * The request's Params; NetCallback also reads its encrypted flag.
     */
    public Params callback;
    public int retryCount;

    public NetTask(Context context, Params params) {
        this.callback = params;
        // Copied so NetCallback can decrement it without changing Params.
        this.retryCount = params.retries;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        Context applicationContext = context.getApplicationContext();
        // One resolver is shared by every client
        if (HttpDnsResolver.instance == null) {
            HttpDnsResolver.instance = new HttpDnsResolver(applicationContext);
        }
        client = clientBuilder.dns(HttpDnsResolver.instance).build();
    }

    public final void onFailure(JSONObject jsonObject) {
        try {
            SurfingLog.logInfo("NetRequest", "Response:" + (jsonObject != null ? jsonObject.toString() : SdkUtils.getStringRes(R.string.SurfingAdSdk_net_work_error)));
            SurfingLog.logInfo("NetRequest", "============================");
            if (callback.failureListener != null) {
                // A null body from a transport or parse failure is replaced by a JSON holding only
                // the network-error msg, so the listener never receives null.
                if (jsonObject == null) {
                    jsonObject = new JSONObject();
                    jsonObject.put("msg", SdkUtils.getStringRes(R.string.SurfingAdSdk_net_work_error));
                }
                callback.failureListener.onFailure(jsonObject);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void deliverSuccess(JSONObject result) throws JSONException {
        SurfingLog.logInfo("NetRequest", "Response:" + result.toString());
        SurfingLog.logInfo("NetRequest", "============================");
        // Both listeners are optional; a request without them is fire-and-forget apart from
        // logging.
        if (callback.successListener != null) {
            callback.successListener.onSuccess(result);
        }
    }

    public static class Params {
        public String url;
        public JSONObject data;
        public SuccessListener successListener;
        public FailureListener failureListener;
        public boolean encrypted;
        public int retries = 0;
        /** Request method; the protocol only posts (2 = POST). */
        public int method = 2;

        public NetTask.Params setMethod(int method) {
            this.method = method;
            return this;
        }

        public NetTask.Params setRetries(int retries) {
            // Caps at 10: 15 becomes 10 and 3 stays 3. A negative value gives no retries, because
            // NetCallback retries only while the count is above zero.
            this.retries = retries < 10 ? retries : 10;
            return this;
        }
    }

    public interface SuccessListener {
        void onSuccess(JSONObject data);

    }

    public interface FailureListener {
        void onFailure(JSONObject data);
    }
}
