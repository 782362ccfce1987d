/*
 * OkHttp Dns that first asks an HTTP DNS service for a host's IP and falls back to the system
 * resolver when none is returned. One instance is shared by all NetTask clients.
 */
package app.surfing.ads.net;

import android.content.Context;
import android.text.TextUtils;

import app.surfing.ads.SurfingLog;
import app.surfing.ads.config.AdsManagerImpl;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class HttpDnsResolver implements Dns {
    public static HttpDnsResolver instance;
    public d.b.a.a.c.c_2 dnsService;

    public HttpDnsResolver(Context applicationContext) {
        String dnsId = ((AdsManagerImpl) AdsManagerImpl.getInstance()).params.getHttpDns();
        // An empty HttpDns setting falls back to the built-in account id.
        if (TextUtils.isEmpty(dnsId))
            dnsId = "YOUR_HTTPDNS_ACCOUNT_ID";
        // The service is obtained while holding the b_2 class lock.
        synchronized (d.b.a.a.c.b_2.class) {
            dnsService = d.b.a.a.c.b_2.a.getService(applicationContext, dnsId, null);
        }
        dnsService.setExpiredIPEnabled(true);
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        String ip = dnsService.getIpByHostAsync(host);
        if (ip != null) {
            // ip is a literal address, so getAllByName parses it into a single-element list
            // without another lookup.
            InetAddress[] list = InetAddress.getAllByName(ip);
            List<InetAddress> inetAddresses = Arrays.asList(list);

            SurfingLog.logDebug("OkHttpDns", "inetAddresses:" + inetAddresses);

            return inetAddresses;
        } else {
            // No cached IP yet means the system resolver is used for this call.
            return Dns.SYSTEM.lookup(host);
        }
    }



}
