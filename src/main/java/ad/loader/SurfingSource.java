/*
 * Initialises the Surfing network. It builds SurfingAdsParams from SharkSdk settings, checks them,
 * and wires them and a readiness listener into the AdsManagerImpl singleton before sending the
 * init request. The context and params set on the manager here are what SurfingRewardAd.load later
 * requires, so this must run before any Surfing load.
 */
package ad.loader;

import android.content.Context;

import com.obraren.shark.ad.SharkSdk;
import com.obraren.shark.ad.source.adsourcetype.SharkAdSourceType;
import com.obraren.surfing.SurfingAdsParams;

import app.surfing.ads.SurfingLog;
import app.surfing.ads.config.AdsManagerImpl;
import app.surfing.ads.config.InitFailureListener;
import app.surfing.ads.config.InitSuccessListener;
import app.surfing.ads.config.SurfingRequest;
import app.surfing.ads.net.BaseRequest;
import app.surfing.ads.net.NetTask;
import app.util.ImageLoaderUtils;

import java.util.Objects;

import org.json.JSONObject;

public class SurfingSource extends AdSource {

    @Override
    public SharkAdSourceType getSourceType() {
        return SharkAdSourceType.SURFING;
    }

    @Override
    public void init(SourceInitParams initParams) {
        Context context = initParams.context;
        SurfingAdsParams.Builder builder = SurfingAdsParams.builder();
        builder.appId = SharkSdk.getSurfingAppId();
        builder.prdId = SharkSdk.getPrdId();
        builder.debug = SharkSdk.isDebug();
        builder.httpDns = SharkSdk.getHttpDns();
        // Any non-zero SharkSdk net mode becomes 1, so only 0 and 1 reach the params; for example,
        // mode 2 becomes 1.
        int netMode;
        if (SharkSdk.getNetMode() == 0) {
            netMode = 0;
        } else {
            netMode = 1;
        }
        builder.netMode = netMode;
        builder.enabledInternal = true;
        SurfingAdsParams surfingAdsParams = new SurfingAdsParams(netMode, builder.debug, builder.prdId, builder.appId, builder.httpDns);
        // These checks run before the manager is touched, so a missing context, app id or product
        // id throws without changing it. ready then needs both a success flag and code 0; a
        // success with code 1 still leaves it false.
        Objects.requireNonNull(context, "Please check whether the incoming context is empty");
        ImageLoaderUtils.checkNotEmpty(surfingAdsParams.getAppId(), "Please check whether the incoming AppId is empty");
        ImageLoaderUtils.checkNotEmpty(surfingAdsParams.getPrdId(), "Please check whether the incoming PrdId is empty");
        AdsManagerImpl adsManager = (AdsManagerImpl) AdsManagerImpl.getInstance();
        adsManager.context = context;
        // The source is ready once the init request succeeds.
        adsManager.listener = (isSuccess, code, msg) -> ready = isSuccess && code == 0;
        adsManager.params = surfingAdsParams;
        surfingAdsParams.setHost(SharkSdk.getCustomHost());
        // Debug only turns logging on here; this code never turns it off.
        if (surfingAdsParams.isDebug()) {
            SurfingLog.enabled = true;
        }
        // prepare runs after the context and params are in place and before the request is sent.
        adsManager.prepare();
        // The init request carries an empty body, and its outcome goes to listeners that hold the
        // manager.
        BaseRequest netController = new SurfingRequest(adsManager.context);
        InitSuccessListener successListener = new InitSuccessListener(adsManager);
        InitFailureListener failureListener = new InitFailureListener(adsManager);
        JSONObject body = new JSONObject();
        NetTask.Params request = new NetTask.Params();
        request.url = netController.buildUrl(netController.getBaseUrl(), "/overseas_surfing_service", "/api/init");
        request.data = body;
        request.successListener = successListener;
        request.failureListener = failureListener;
        request.setMethod(2);
        netController.send(request, true);
    }
}
