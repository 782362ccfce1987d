package torvaro.net.util;

/**
 * Shared values of the resolver.
 */
public class Constants {
    /** Failure given to a request refused because the last one was too recent. */
    public static final Throwable THROTTLED_ERROR = new Exception("request throttled");
}
