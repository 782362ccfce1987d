package app.common;

import java.util.Map;

import torvaro.net.IpVersion;

/**
 * Query parts of a resolve request.
 */
public class RequestUtil {

    /** "&query=4", "&query=6" or "&query=4,6"; nothing for plain v4. */
    public static String toTypeParam(IpVersion ip) {
        switch (ip) {
            case v6:
                return "&query=6";
            case both:
                return "&query=4,6";
            default:
                return "";
        }
    }

    /** The platform tag every resolve request carries. */
    public static String getExtraParams() {
        return "&platform=android";
    }

    public static String toSignParams(Map<String, String> signs) {
        if (signs == null || !signs.containsKey("s")) {
            return "";
        }
        return "&t=" + signs.get("t") + "&s=" + signs.get("s");
    }
}
