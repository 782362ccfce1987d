/*
 * Posts tracking data to the Sensors upload paths through one shared SensorsNetClient. Each method
 * wraps the properties in a {"params": ...} body: trackEvent adds eventName, and profileSetOnce
 * adds create=true while sharing its path with profileSet. The success and error listeners are
 * empty, so an upload's result is not seen by any caller and nothing is retried. With the debug
 * flag on, the pretty-printed body is logged before sending.
 */
package app.tracking.sensors;

import com.blankj.utilcode.util.JsonUtils;
import com.obraren.shark.ad.SharkSdk;

import app.net.NetRequest;
import app.net.NetResponse;
import app.net.RespError;

import app.util.ImageLoaderUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsApi {
    public static volatile SensorsApi instance;
    public SensorsNetClient httpClient;

    /**
     * Double-checked locking on a volatile field, so only one client is created even when several
     * threads call this at once.
     */
    public static SensorsApi getInstance(){
        if (instance == null){
            synchronized (SensorsApi.class){
                if (instance == null){
                    instance = new SensorsApi();
                }
            }
        }
        return instance;
    }

    /**
     * Requires SharkSdk.getApplication() to be ready before the first getInstance call, since the
     * client is built from it here.
     */
    public SensorsApi() {
        this.httpClient = new SensorsNetClient(SharkSdk.getApplication());
    }

    public void trackEvent(String eventName, JSONObject properties) {
        // Both listeners ignore their callbacks; each upload is sent and forgotten.
        NetRequest.SuccessListener<String> successListener = new NetRequest.SuccessListener<String>() {
            @Override
            public void onSuccess(NetResponse<String> resp) {
            }
        };
        NetRequest.ErrorListener errorListener = new NetRequest.ErrorListener() {
            @Override
            public void onError(RespError err) {
            }
        };
        JSONObject data = new JSONObject();
        // If a put fails the stack trace is printed and the body is still posted with whatever
        // fields it already holds.
        try {
            data.put("eventName", eventName);
            data.put("params", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (ImageLoaderUtils.debug) {
            ImageLoaderUtils.logInfo("SensorsDataUploadController", JsonUtils.formatJson(data.toString()));
        }
        NetRequest.RequestParams<String> requestParams = new NetRequest.RequestParams<>();
        // Event uploads use their own path; both profile methods post to the user-property path.
        requestParams.url = httpClient.buildUrl("/api/shence/uploadEvent");
        requestParams.data = data;
        requestParams.successListener = successListener;
        requestParams.errorListener = errorListener;
        httpClient.post(requestParams);
    }

    /**
     * Body is just {"params": properties}, with no event name and no create flag.
     */
    public void profileSet(JSONObject properties) {
        NetRequest.SuccessListener successListener = new NetRequest.SuccessListener() {
            @Override
            public void onSuccess(NetResponse resp) {
            }
        };
        NetRequest.ErrorListener errorListener = new NetRequest.ErrorListener() {
            @Override
            public void onError(RespError err) {
            }
        };
        JSONObject data = new JSONObject();
        try {
            data.put("params", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (ImageLoaderUtils.debug) {
            ImageLoaderUtils.logInfo("SensorsDataUploadController", JsonUtils.formatJson(data.toString()));
        }
        NetRequest.RequestParams requestParams = new NetRequest.RequestParams<>();
        requestParams.url = httpClient.buildUrl("/api/shence/uploadUserProperty");
        requestParams.data = data;
        requestParams.successListener = successListener;
        requestParams.errorListener = errorListener;
        httpClient.post(requestParams);
    }

    public void profileSetOnce(JSONObject properties) {
        NetRequest.SuccessListener successListener = new NetRequest.SuccessListener() {
            @Override
            public void onSuccess(NetResponse resp) {
            }
        };
        NetRequest.ErrorListener errorListener = new NetRequest.ErrorListener() {
            @Override
            public void onError(RespError err) {
            }
        };
        JSONObject data = new JSONObject();
        try {
            // The create flag is the only field separating this body from profileSet's on the
            // shared path.
            data.put("create", true);
            data.put("params", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (ImageLoaderUtils.debug) {
            ImageLoaderUtils.logInfo("SensorsDataUploadController", JsonUtils.formatJson(data.toString()));
        }
        NetRequest.RequestParams requestParams = new NetRequest.RequestParams<>();
        requestParams.url = httpClient.buildUrl("/api/shence/uploadUserProperty");
        requestParams.data = data;
        requestParams.successListener = successListener;
        requestParams.errorListener = errorListener;
        httpClient.post(requestParams);
    }
}
