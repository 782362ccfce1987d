/*
 * Performs one HTTP GET to the URL built from the config, using the config's timeout for both
 * connecting and reading. A 200 reply's body goes to the parser and is cast to T. Any other status
 * throws HttpException with the status and body. The connection is disconnected on every path,
 * including when the parser throws.
 */
package torvaro.net.request;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One GET to a resolve server; the body goes through the parser.
 */
public class HttpRequest<T> {
    public final HttpRequestConfig config;
    public final ResponseParser parser;

    public HttpRequest(HttpRequestConfig config, ResponseParser parser) {
        this.config = config;
        this.parser = parser;
    }

    @SuppressWarnings("unchecked")
    public T request() throws Throwable {
        HttpURLConnection connection = (HttpURLConnection) new URL(config.url()).openConnection();
        try {
            connection.setConnectTimeout(config.timeout);
            connection.setReadTimeout(config.timeout);
            int code = connection.getResponseCode();
            // getErrorStream can return null when the server sent no body, so the null check turns
            // that case into an empty message.
            InputStream stream = code == 200 ? connection.getInputStream() : connection.getErrorStream();
            String body = stream == null ? "" : read(stream);
            if (code != 200) {
                throw new HttpException(code, body);
            }
            return (T) parser.parse(body);
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream stream) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        while ((read = stream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        stream.close();
        return out.toString("UTF-8");
    }
}
