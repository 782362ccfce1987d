package app.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;

import d.c.b.p;
import d.w.b.b.c.ServiceRegistry;

import java.io.File;

public abstract class NetRequestBase {
    public Context context;
    public p requestQueue;

    public NetRequestBase(Context context) {
        // Keeps the application context, so the shared queue holds no short-lived context.
        Context appContext = this.context = context.getApplicationContext();
        int maxPoolSize = NetExecutor.MAX_POOL_SIZE;
        p queue;
        // one shared request queue for all requests, created on first use
        synchronized (NetExecutor.class) {
            if (NetExecutor.requestQueue == null) {
                d.c.b.w.b_2 network = new d.c.b.w.b_2(new d.c.b.w.f_2());
                File cache = new File(appContext.getCacheDir(), "volley");
                // Thread count clamps MAX_POOL_SIZE into 4..6. With 1 core MAX_POOL_SIZE is 3,
                // raised to 4; with 2 cores 5 stays 5; with 4 cores 9 is capped to 6.
                p newQueue = new p(new d.c.b.w.d_2(cache), network, Math.min(6, Math.max(NetExecutor.MAX_POOL_SIZE, 4)));
                newQueue.b();
                NetExecutor.requestQueue = newQueue;
            }
            queue = NetExecutor.requestQueue;
        }
        this.requestQueue = queue;
    }

    public NetRequest.NetRequestBuilder newRequestBuilder() {
        NetRequest.NetRequestBuilder builder = new NetRequest.NetRequestBuilder(this.context);
        builder.requestQueue = this.requestQueue;
        return builder;
    }

    public String getBaseUrl() {
        String baseUrl;
        IModuleSceneAdService adService = (IModuleSceneAdService) ServiceRegistry.services.get(IModuleSceneAdService.class.getCanonicalName());
        // Net mode 0 selects the test host. Otherwise the custom host is used, falling back to the
        // default host when it is null or empty.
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

}
