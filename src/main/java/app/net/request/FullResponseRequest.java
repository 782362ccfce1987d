package app.net.request;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Like JsonNetRequest, but a success reply reaches the listener whole ({code, msg, data}), for
 * callers whose "data" is not an object (for example the account list, an array).
 */
public class FullResponseRequest extends JsonNetRequest {

    public FullResponseRequest(int method, String url, JSONObject jsonRequest, String authorization, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, authorization, listener, errorListener, successCode);
    }

    @Override
    protected JSONObject deliveredPart(JSONObject response) {
        return response;
    }
}
