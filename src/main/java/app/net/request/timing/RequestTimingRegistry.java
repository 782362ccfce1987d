package app.net.request.timing;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Timing of the OkHttpRequester calls, keyed by request url.
 */
public class RequestTimingRegistry {
    public static final Map<String, RequestTiming> timings = new ConcurrentHashMap<>();
}
