/*
 * Relays a successful response to the owner gate. It reads the "data" array from the JSON body,
 * turns it into AccountInfo objects with Gson, and passes them, with the caller's listener, to
 * owner.postSuccess.
 */
package app.ads;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.rm.game.support.net.bean.AccountInfo;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONArray;
import org.json.JSONObject;

public final  class AccountInfoListSuccessRelay implements Response.Listener<JSONObject>{

    public final AdLoginGate owner;

    public final CallBackListener successListener;

    public AccountInfoListSuccessRelay(AdLoginGate owner, CallBackListener successListener) {
        this.owner = owner;
        this.successListener = successListener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        Gson gson = new Gson();
        JSONArray array = response.optJSONArray("data");
        String json;
        // A missing "data" array, or one whose toString gives null, falls back to an empty string.
        // Gson then yields null, so the listener can get null instead of an empty array.
        if (array == null || (json = array.toString()) == null) {
            json = "";
        }
        AccountInfo[] accountInfoArr = gson.fromJson(json, AccountInfo[].class);
        owner.postSuccess(accountInfoArr, successListener);
    }
}
