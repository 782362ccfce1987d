/*
 * Turns the credit-card-info response into a CreditCardInfo bean and hands it, with the caller's
 * listener, to owner.postSuccess.
 */
package app.ads;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.rm.game.support.net.bean.CreditCardInfo;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final  class CreditCardInfoSuccessRelay implements Response.Listener<JSONObject>{

    public final AdLoginGate owner;

    public final CallBackListener successListener;

    public CreditCardInfoSuccessRelay(AdLoginGate owner, CallBackListener successListener) {
        this.owner = owner;
        this.successListener = successListener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // Gson maps the whole response object here, not a "data" field inside it as the account
        // list relay does.
        CreditCardInfo creditCardInfo = new Gson().fromJson(response.toString(), CreditCardInfo.class);
        owner.postSuccess(creditCardInfo, successListener);
    }
}
