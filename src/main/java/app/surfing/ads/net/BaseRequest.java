/*
 * Builds and sends the SDK's POST requests. Headers are built from CommonParams, then signed,
 * encoded and sent as Authorization. The body is the caller's data wrapped under "data",
 * optionally AES-encrypted. send creates a NetTask, which owns the OkHttp client, and enqueues the
 * call with a NetCallback. Responses arrive asynchronously through the listeners in
 * NetTask.Params.
 */
package app.surfing.ads.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.android.encode.encode24.EncodeUtils;
import com.obraren.surfing.R;

import app.surfing.ads.SdkUtils;
import app.surfing.ads.SurfingLog;
import app.surfing.ads.config.AdsManagerImpl;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest {

    public Context context;

    public BaseRequest(Context context) {
        // Only the application context is kept, so a passed Activity is not retained.
        this.context =context.getApplicationContext();
    }

    public String getBaseUrl() {
        // The host setting (SurfingAdsParams.getHost) wins over the built-in hosts. No trailing
        // slash: the service path that follows starts with one.
        String host = ((AdsManagerImpl) AdsManagerImpl.getInstance()).params.getHost();
        if (!TextUtils.isEmpty(host))
            return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
        if (((AdsManagerImpl) AdsManagerImpl.getInstance()).getNetMode() == 0)
            return "https://api-test.example";
        return "https://api.example";
    }

    public String buildUrl(String path1, String path2, String path3) {
        final StringBuilder builder = new StringBuilder().append(path1).append(path2).append(path3);
        // Appends with & when any earlier part already holds a query. For example, "a", "/b",
        // "?x=1" gives "a/b?x=1&rd=<millis>", so each built URL differs by the current
        // millisecond.
        builder.append(builder.indexOf("?")!=-1? "&":"?");
        builder.append("rd=").append(System.currentTimeMillis());
        return builder.toString();
    }


    public void send(NetTask.Params params, boolean encrypt) {
        String url = params.url;
        JSONObject jsonData = params.data;
        SurfingLog.logInfo("NetRequest", "============================");
        SurfingLog.logInfo("NetRequest", "RequestUrl:" + url);
        Request.Builder builder = new Request.Builder().url(url);
        Headers.Builder headerBuilder = new Headers.Builder();

        try {
            final JSONObject header = CommonParams.buildCommonParams(((AdsManagerImpl) AdsManagerImpl.getInstance()).context);
            // The timestamp is added before generateSign runs, so the signature covers it; the
            // signature itself is added afterwards.
            header.put("timestamp", System.currentTimeMillis());
            header.put("signature", EncodeUtils.generateSign(header));
            String token = EncodeUtils.aEn4(header.toString());
            SurfingLog.logInfo("NetRequest", SdkUtils.getStringRes(R.string.SurfingAdSdk_net_header_no_encryption) + header.toString());
            SurfingLog.logInfo("NetRequest", SdkUtils.getStringRes(R.string.SurfingAdSdk_net_header_encryption) + token);
            headerBuilder.addUnsafeNonAscii("xmC", "1");
            headerBuilder.addUnsafeNonAscii("Authorization", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Request.Builder postBuilder = builder.headers(headerBuilder.build());
        JSONObject jsonWrapper = new JSONObject();
        String requestData = null;
        try {
            jsonWrapper.put("data", jsonData);

            if (encrypt) {
                SurfingLog.logInfo("NetRequest", String.format("%s %s", SdkUtils.getStringRes(R.string.SurfingAdSdk_Raw_String), jsonWrapper.toString()));
                // The ciphertext is wrapped in double quotes, so the body is a JSON string
                // literal.
                requestData = "\"" + AESUtils.encrypt(jsonWrapper.toString()) + "\"";
            } else {
                requestData = jsonWrapper.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fall back to the plain data when wrapping or encrypting failed
        if (requestData == null) {
            requestData = jsonData.toString();
        }

        RequestBody body = RequestBody.create(requestData,
                MediaType.parse("application/json; charset=utf-8"));

        SurfingLog.logInfo("NetRequest", "RequestData:" + requestData);

        Request request = postBuilder.post(body).build();

        // Records whether the request was encrypted so NetCallback knows to decrypt the reply.
        params.encrypted = encrypt;
        // Each send builds a new NetTask and OkHttp client; retries reuse that task's client and
        // remaining count.
        NetTask task = new NetTask(context, params);
        OkHttpClient client = task.client;
        Call call = client.newCall(request);
        call.enqueue(new NetCallback(task, request));
    }


}
