// Stands in for the sign-in SDK's user module: signs the device in against the backend
// (POST <customHost>sdk/login with product, device and country) and hands back the
// UserLoginResult on the main thread; any refusal or network failure goes to the error listener.
package com.obraren.sceneadsdk.base.services.impl;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.obraren.sceneadsdk.base.beans.wx.UserLoginResult;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.IUserService;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import analytics.EventLogger;
import sdk.base.services.ServiceRegistry;
import sdk.base.util.device.UserIdHelper;
import thirdparty.scenead.sdk.adcore.core.SceneAdSdk;
import thirdparty.scenead.sdk.base.service.api.InitService;

public class UserService implements IUserService, InitService {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application application;
    private volatile String userId;

    @Override
    public void init(Application application) {
        this.application = application;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void loginByAdHead(JSONObject head, Response.Listener listener, Response.ErrorListener errorListener) {
        String host = ((IModuleSceneAdService) ServiceRegistry.services
                .get(IModuleSceneAdService.class.getCanonicalName())).getCustomHost();
        JSONObject body;
        try {
            body = new JSONObject(head.toString());
            body.put("prdId", SceneAdSdk.params == null ? "" : SceneAdSdk.params.getPrdid());
            body.put("channel", SceneAdSdk.params == null ? "" : SceneAdSdk.params.getChannel());
            body.put("deviceId", UserIdHelper.getUserId(application));
            body.put("country", Locale.getDefault().getCountry());
        } catch (Exception e) {
            errorListener.onErrorResponse(new VolleyError(e));
            return;
        }
        executor.execute(() -> {
            try {
                JSONObject reply = post(host + "sdk/login", body);
                if (reply.optInt("code", -1) != 0) {
                    VolleyError error = new VolleyError(reply.optString("msg"));
                    mainHandler.post(() -> errorListener.onErrorResponse(error));
                    return;
                }
                JSONObject data = reply.getJSONObject("data");
                UserLoginResult result = new Gson().fromJson(data.toString(), UserLoginResult.class);
                userId = result.getAccountDto().getUserId();
                EventLogger.coinWallId = data.optString("coinWallId");
                mainHandler.post(() -> listener.onResponse(result));
            } catch (Exception e) {
                VolleyError error = new VolleyError(e);
                mainHandler.post(() -> errorListener.onErrorResponse(error));
            }
        });
    }

    private static JSONObject post(String url, JSONObject body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while (in != null && (n = in.read(chunk)) > 0) {
                buf.write(chunk, 0, n);
            }
            return new JSONObject(buf.toString("UTF-8"));
        } finally {
            conn.disconnect();
        }
    }
}
