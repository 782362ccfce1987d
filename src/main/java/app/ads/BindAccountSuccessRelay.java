/*
 * Passes the bind request's JSON response on to owner.postSuccess in its raw string form rather
 * than as a parsed bean.
 */
package app.ads;

import com.android.volley.Response;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final  class BindAccountSuccessRelay implements Response.Listener<JSONObject>{

    public final AdLoginGate owner;

    public final CallBackListener successListener;

    public BindAccountSuccessRelay(AdLoginGate owner, CallBackListener successListener) {
        this.owner = owner;
        this.successListener = successListener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        String json;
        // A null response, or one whose toString gives null, becomes an empty string, so the
        // listener still receives a String.
        if (response == null || (json = response.toString()) == null) {
            json = "";
        }
        owner.postSuccess(json, successListener);
    }
}
