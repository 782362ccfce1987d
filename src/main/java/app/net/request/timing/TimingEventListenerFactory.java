/*
 * Gives each OkHttp call a listener that writes the wall-clock time of every phase into the
 * RequestTiming registered for the call's url, so an entry must be in RequestTimingRegistry before
 * the call starts. A call with no entry gets EventListener.NONE and is not measured. callEnd or
 * callFailed closes the entry and, when TimingConfig.mode is 1, logs its summary under NetTiming.
 */
package app.net.request.timing;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fills the registry entry of each call with its phase times and, in mode 1, logs them when the
 * call ends.
 */
public class TimingEventListenerFactory implements EventListener.Factory {

    @Override
    public EventListener create(Call call) {
        // OkHttp asks for a listener once per call, so the entry is looked up here and the
        // listener keeps it for the whole call.
        RequestTiming timing = find(call.request().url());
        return timing == null ? EventListener.NONE : new TimingListener(timing);
    }

    private static RequestTiming find(HttpUrl url) {
        RequestTiming timing = RequestTimingRegistry.timings.get(url.toString());
        if (timing != null) {
            return timing;
        }
        // The exact string misses when the registered url is written differently from HttpUrl's
        // form, such as with an upper-case host. Parsing each key and comparing HttpUrl objects
        // still matches it. A key that does not parse gives null and never matches.
        for (Map.Entry<String, RequestTiming> entry : RequestTimingRegistry.timings.entrySet()) {
            if (url.equals(HttpUrl.parse(entry.getKey()))) {
                return entry.getValue();
            }
        }
        return null;
    }

    static class TimingListener extends EventListener {
        private final RequestTiming timing;

        TimingListener(RequestTiming timing) {
            this.timing = timing;
        }

        private static long now() {
            return System.currentTimeMillis();
        }

        @Override
        public void callStart(Call call) {
            timing.callStart = now();
        }

        @Override
        public void dnsStart(Call call, String domainName) {
            timing.dnsStart = now();
        }

        @Override
        public void dnsEnd(Call call, String domainName, List<InetAddress> addresses) {
            timing.dnsEnd = now();
        }

        @Override
        public void connectStart(Call call, InetSocketAddress address, Proxy proxy) {
            timing.connectStart = now();
        }

        @Override
        public void connectEnd(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) {
            timing.connectEnd = now();
        }

        @Override
        public void requestHeadersStart(Call call) {
            timing.requestStart = now();
        }

        @Override
        public void responseHeadersStart(Call call) {
            timing.responseStart = now();
        }

        @Override
        public void responseBodyEnd(Call call, long byteCount) {
            timing.responseEnd = now();
        }

        @Override
        public void responseHeadersEnd(Call call, Response response) {
            // This is set only when responseHeadersStart was not reported, so the wait and read
            // spans still have a start.
            if (timing.responseStart == 0) {
                timing.responseStart = now();
            }
        }

        @Override
        public void callEnd(Call call) {
            timing.callEnd = now();
            report(call);
        }

        @Override
        public void callFailed(Call call, IOException ioe) {
            // failed is written before the volatile callEnd, so a thread that sees callEnd set
            // also sees the flag.
            timing.failed = true;
            timing.callEnd = now();
            report(call);
        }

        private void report(Call call) {
            if (TimingConfig.mode == 1) {
                Request request = call.request();
                Log.d("NetTiming", request.url() + " " + timing);
            }
        }
    }
}
