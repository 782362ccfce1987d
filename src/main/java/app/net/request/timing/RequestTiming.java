package app.net.request.timing;

/**
 * Phase times (ms since the epoch, 0 = not reached) of one OkHttpRequester call, filled by
 * TimingEventListenerFactory's listener; rd is the request's "rd" query value.
 */
public class RequestTiming {
    public long rd;
    public volatile long callStart;
    public volatile long dnsStart;
    public volatile long dnsEnd;
    public volatile long connectStart;
    public volatile long connectEnd;
    public volatile long requestStart;
    public volatile long responseStart;
    public volatile long responseEnd;
    public volatile long callEnd;
    public volatile boolean failed;

    /** Whole call time in ms, or -1 while the call runs. */
    public long total() {
        return callEnd == 0 ? -1 : callEnd - callStart;
    }

    @Override
    public String toString() {
        return "rd=" + rd + " total=" + total() + "ms dns=" + span(dnsStart, dnsEnd) + "ms connect="
                + span(connectStart, connectEnd) + "ms wait=" + span(requestStart, responseStart)
                + "ms read=" + span(responseStart, responseEnd) + "ms" + (failed ? " failed" : "");
    }

    private static long span(long start, long end) {
        return start == 0 || end == 0 ? 0 : end - start;
    }
}
