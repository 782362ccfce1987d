/*
 * Base for request helpers. Its constructor keeps the application context and gets the single
 * Volley queue stored in NetExecutor, creating and starting it on first use. newRequestBuilder
 * hands out builders already bound to that queue and context. getBaseUrl picks the host for URLs
 * from the ad service's net mode.
 */
package app.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import sdk.base.services.ServiceRegistry;

import java.io.File;

public abstract class NetRequestBase {
    public Context context;
    public RequestQueue requestQueue;

    public NetRequestBase(Context context) {
        // Keeps the application context, not the caller's, for the cache directory and request
        // headers; a null context throws NullPointerException here.
        Context appContext = this.context = context.getApplicationContext();
        int maxPoolSize = NetExecutor.MAX_POOL_SIZE;
        RequestQueue queue;
        // one shared request queue for all requests, created on first use
        synchronized (NetExecutor.class) {
            if (NetExecutor.requestQueue == null) {
                BasicNetwork network = new BasicNetwork(new HurlStack());
                File cache = new File(appContext.getCacheDir(), "volley");
                // The thread count is max(MAX_POOL_SIZE, 4) capped at 6: 1 processor gives 3,
                // raised to 4; 2 give 5; 3 or more give 6.
                RequestQueue newQueue = new RequestQueue(new DiskBasedCache(cache), network, Math.min(6, Math.max(NetExecutor.MAX_POOL_SIZE, 4)));
                newQueue.start();
                NetExecutor.requestQueue = newQueue;
            }
            queue = NetExecutor.requestQueue;
        }
        this.requestQueue = queue;
    }

    public NetRequest.Builder newRequestBuilder() {
        NetRequest.Builder builder = new NetRequest.Builder(this.context);
        builder.requestQueue = this.requestQueue;
        return builder;
    }

    public String getBaseUrl() {
        String baseUrl;
        IModuleSceneAdService adService = (IModuleSceneAdService) ServiceRegistry.services.get(IModuleSceneAdService.class.getCanonicalName());
        // Net mode 0 selects the fixed test host; any other mode uses the service's custom host
        // when it is non-empty, and otherwise the other fixed host.
        if (adService.getNetMode() == 0) {
            baseUrl = "https://test.example/";
        } else {
            String baseUrl2 = adService.getCustomHost();
            if (TextUtils.isEmpty(baseUrl2)) {
                baseUrl = "https://api.example/";
            } else {
                baseUrl = baseUrl2;
            }
        }
        return baseUrl;
    }

    /** Same as newRequestBuilder (the name the pay-service tasks use). */
    public NetRequest.Builder newBuilder() {
        return newRequestBuilder();
    }

    /** Same as getBaseUrl (the name the online-shop tasks use). */
    public String getHost() {
        return getBaseUrl();
    }

    /** Same as getBaseUrl (the name some game-service tasks use). */
    public String getApiManager() {
        return getBaseUrl();
    }
}
