package torvaro.net.request;

import org.json.JSONException;

/**
 * Turns a resolve server's reply body into its result object.
 */
public interface ResponseParser {
    Object parse(String content) throws JSONException;
}
