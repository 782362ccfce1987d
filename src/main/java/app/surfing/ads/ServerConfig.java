/*
 * Supplies the ad SDK's base URL to BaseRequest. It uses the configured host with one trailing
 * slash trimmed, else the stage host when the manager's net mode is 0, and the prod host
 * otherwise.
 */
package app.surfing.ads;

import android.content.Context;

import app.surfing.ads.config.AdsManagerImpl;
import app.surfing.ads.net.BaseRequest;

public final class ServerConfig extends BaseRequest {
    public ServerConfig(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {

        String url;
        // The host setting, when given, serves the stats path as well.
        String host = ((AdsManagerImpl) AdsManagerImpl.getInstance()).params.getHost();
        if (!android.text.TextUtils.isEmpty(host)) {
            return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
        }
        if(((AdsManagerImpl) AdsManagerImpl.getInstance()).getNetMode()==0){
            url = "https://stage-two.example";
        } else {
            url = "https://prod-two.example";
        }

        return url;
    }
}
