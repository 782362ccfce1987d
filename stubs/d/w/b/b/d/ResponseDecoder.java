// Stands in for the ad SDK's reply decoder: the backend stand-in answers plain UTF-8 JSON.
package d.w.b.b.d;

import java.nio.charset.StandardCharsets;

public final class ResponseDecoder {
    private ResponseDecoder() {
    }

    public static String decode(byte[] body) {
        return body == null ? "" : new String(body, StandardCharsets.UTF_8);
    }
}
