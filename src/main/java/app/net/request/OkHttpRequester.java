/*
 * Sends one signed JSON request with OkHttp, outside the Volley queue, and maps the reply onto
 * Volley-style listeners. send builds its Authorization header by the same steps as NetRequest,
 * records a RequestTiming for the URL in RequestTimingRegistry and wraps the body under "data". It
 * then enqueues the call on a client shared through NetExecutor. On OkHttp's callback thread the
 * reply is parsed and judged by its "code" field, and each listener call is handed to
 * MainHandlerUtil.post rather than made on that thread.
 */
package app.net.request;

import android.content.Context;

import app.net.request.timing.RequestTiming;
import app.net.request.timing.RequestTimingRegistry;
import app.net.request.timing.TimingConfig;
import app.net.request.timing.TimingEventListenerFactory;

import com.obraren.sceneadsdk.encode.EncodeUtils;

import app.util.StringHelper;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import app.image.ImageLoaderUtils;
import app.util.MainHandlerUtil;

import java.io.IOException;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpRequester {

    public static void send(Context context, final String url, JSONObject jsonObject, final com.android.volley.Response.Listener<JSONObject> successListener, final com.android.volley.Response.ErrorListener errorListener) {
        JSONObject header = ImageLoaderUtils.buildHeader(context);
        try {
            header.put("timestamp", System.currentTimeMillis());
            header.put("signature", EncodeUtils.generateSign(header));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String headerStr = header.toString();

        Map<String, RequestTiming> timings = RequestTimingRegistry.timings;
        RequestTiming timing = new RequestTiming();
        // value of the first "rd=" query parameter, 0 if absent or not a number
        StringTokenizer tokenizer = new StringTokenizer(url, "?&", false);
        long rd = 0L;
        // Example: a query ?a=1&rd=42&rd=7 yields the tokens a=1 and rd=42 and stops at rd=42, so
        // rd is 42. With rd=abc the parse fails, rd stays 0 and the loop still ends.
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            // Tokens are matched by prefix, so a parameter such as xrd=5 is not taken.
            if (token == null || !token.startsWith("rd=")) {
                continue;
            }
            try {
                rd = Long.parseLong(token.replace("rd=", ""));
            } catch (Exception e) {
            }
            break;
        }
        timing.rd = rd;
        // Keyed by the full URL, so a later request to the same URL replaces this entry.
        RequestTimingRegistry.timings.put(url, timing);

        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .addHeader("Authorization", headerStr);

        // With a body the call is a POST of {"data": jsonObject}; with a null jsonObject no body
        // is set and OkHttp sends a GET.
        if (jsonObject != null) {
            JSONObject paramsJson = new JSONObject();
            try {
                paramsJson.put("data", jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

            requestBuilder.post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), paramsJson.toString()));
        }

        Request request = requestBuilder.build();

        // The client is built once and kept in NetExecutor.okHttpClient for later calls, with a 30
        // s connect timeout and a TimingEventListenerFactory for per-call events.
        if (NetExecutor.okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS);
            int timingMode = TimingConfig.mode;
            NetExecutor.okHttpClient = builder.eventListenerFactory(new TimingEventListenerFactory()).build();
        }
        NetExecutor.okHttpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        //请求失败
                        ImageLoaderUtils.logResponse("NetResponse", StringHelper.builderOfString("full response : ").append(e.getMessage()).toString());
                        if (errorListener != null) {
                            MainHandlerUtil.post(new Runnable() {
                                @Override
                                public void run() {
                                    VolleyError error = new VolleyError(e.getMessage());
                                    errorListener.onErrorResponse(error);
                                }
                            }, true);

                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // 请求成功
                        try {
                            // Every HTTP status is parsed the same way, and only the body's "code"
                            // decides success; a body that is not JSON jumps to the catch below.
                            final JSONObject json = new JSONObject(response.body().string());
                            ImageLoaderUtils.logResponse("NetResponse", "full response : " + json);
                            final int code = json.optInt("code");
                            // Success is fixed at code 0 here, and a reply without "code" also
                            // reads as 0; the listener gets the "data" object, or null when it is
                            // missing.
                            if (code == 0) { // 返回成功
                                if (successListener != null) {
                                    MainHandlerUtil.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            successListener.onResponse(json.optJSONObject("data"));
                                        }
                                    }, true);


                                }
                            } else {
                                // Example: {"code":500,"msg":"busy"} reaches the error listener as
                                // a ResponseCodeError with code 500 and message "busy".
                                final String msg = json.optString("msg");
                                final ResponseCodeError error = new ResponseCodeError();
                                error.setErrorCode(code);
                                error.setMessage(msg);

                                if (errorListener != null) {
                                    MainHandlerUtil.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            errorListener.onErrorResponse(error);
                                        }
                                    }, true);

                                }
                            }
                        } catch (Exception e) {
                            if (ImageLoaderUtils.isDebug) {
                                e.printStackTrace();
                            }
                            // Parse failures become a ParseError that keeps the original stack
                            // trace.
                            final VolleyError error = new ParseError(e);
                            error.setStackTrace(e.getStackTrace());
                            if (errorListener != null) {

                                MainHandlerUtil.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        errorListener.onErrorResponse(error);
                                    }
                                }, true);

                            }
                        }
                    }
                });
    }
}
