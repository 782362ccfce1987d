/*
 * Builds backend URLs and sends JSON POST requests for the app's network layer. buildUrl picks a
 * host, adds the service path and appends a millisecond timestamp as the rd parameter. post wraps
 * the caller's payload under a "data" key, attaches signed and encoded headers, and enqueues the
 * call on a lazily created OkHttp client that OkHttpHolder shares. Results arrive asynchronously
 * in ResponseCallback, which routes them back to the NetRequest and its listeners.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.encode.encode24.EncodeUtils;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.shark.ad.SharkSdk;

import app.common.SharkUtils;
import app.util.StringHelper;
import sdk.base.services.ServiceRegistry;

import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseNetApi {

    public Context context;

    public BaseNetApi(Context context) {
        // Only the application context is kept, so a passed Activity is not retained by this
        // object.
        this.context = context.getApplicationContext();
    }

    public String buildUrl(String url) {
        StringBuilder ret;
        // The Shark SDK's custom host, else the app's custom host setting (the backend stand-in in a
        // run or test), takes the place of the stage and prod hosts.
        String customHost = SharkSdk.getCustomHost();
        if (TextUtils.isEmpty(customHost)) {
            Object service = ServiceRegistry.services.get(IModuleSceneAdService.class.getCanonicalName());
            customHost = service instanceof IModuleSceneAdService ? ((IModuleSceneAdService) service).getCustomHost() : null;
        }
        if (!TextUtils.isEmpty(customHost)) {
            // A single trailing slash is trimmed from the host before it is joined with the
            // service path.
            ret = StringHelper.builderOfThree(customHost.endsWith("/") ? customHost.substring(0, customHost.length() - 1) : customHost,
                    "/overseas_shence_service", url);
        } else if (SharkSdk.getNetMode() == 0) {
            // Net mode 0 selects the stage host; any other value falls through to the prod host
            // below.
            ret = StringHelper.builderOfThree("https://stage-one.example", "/overseas_shence_service", url);
        } else {
            ret = StringHelper.builderOfThree("https://prod-one.example", "/overseas_shence_service", url);
        }

        // The timestamp is added with "?" when the URL has no query yet, else with "&", so an
        // existing query stays valid; e.g. ".../a" becomes ".../a?rd=<millis>" and ".../a?b=1"
        // becomes ".../a?b=1&rd=<millis>".
        if (ret.indexOf("?") == -1) {
            ret.append("?");
        } else {
            ret.append("&");
        }
        ret.append("rd=").append(System.currentTimeMillis());
        return ret.toString();
    }

    public <T> void post(NetRequest.RequestParams<T> params) {
        NetRequest<T> request = new NetRequest<>(params);
        String url = request.params.url;
        JSONObject data = request.params.data;

        final Request okRequest;
        Request.Builder reqBuilder = new Request.Builder()
                .url(url);
        Headers.Builder headerBuilder = new Headers.Builder();
        try {
            // The timestamp is added before the signature is computed over the JSON, so the
            // signature field is not part of its own input; the signed JSON goes through
            // EncodeUtils.aEn4 and is sent as Authorization. A JSONException before the header
            // lines leaves out both headers, and the request is still sent.
            JSONObject headJson = SharkUtils.buildCommonParams(SharkSdk.getApplication());
            headJson.put("timestamp", System.currentTimeMillis());
            headJson.put("signature", EncodeUtils.generateSign(headJson));
            String headVal = EncodeUtils.aEn4(headJson.toString());
            headerBuilder.addUnsafeNonAscii("xmC", "1");
            headerBuilder.addUnsafeNonAscii("Authorization", headVal);
        } catch (JSONException e) {
        }

        Request.Builder builder = reqBuilder.headers(headerBuilder.build());
        try {
            // The payload becomes {"data": payload}; if wrapping fails, the unwrapped payload is
            // sent instead.
            JSONObject json = new JSONObject();
            json.put("data", data);
            data = json;
        } catch (Exception e) {
            // ignore
        }

        final RequestBody requestBody = RequestBody.create(data.toString(), MediaType.parse("application/json; charset=utf-8"));
        okRequest = builder.post(requestBody).build();

        if (SharkUtils.logEnabled) {
            SharkUtils.logDebug("NetRequest", StringHelper.builderOfString("RequestUrl:").append(request.params.url).append("，start request").toString());
        }

        // Double-checked creation: the first post builds the client with a 30-second connect
        // timeout and connection retry, and later posts reuse it.
        if (OkHttpHolder.client == null) {
            synchronized (OkHttpHolder.class) {
                if (OkHttpHolder.client == null) {
                    OkHttpHolder.client = new OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true)
                            .build();
                }
            }
        }
        // enqueue returns at once; the outcome reaches the request's listeners on OkHttp's
        // callback thread through ResponseCallback.
        OkHttpHolder.client.newCall(okRequest).enqueue(new ResponseCallback(request));
    }

}
