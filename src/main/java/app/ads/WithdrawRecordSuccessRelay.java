/*
 * Maps the withdraw-record response into a WithdrawRecordInfo bean with Gson and passes it,
 * together with the caller's listener, to owner.postSuccess.
 */
package app.ads;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.rm.game.support.net.bean.WithdrawRecordInfo;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final  class WithdrawRecordSuccessRelay implements Response.Listener<JSONObject>{

    public final AdLoginGate owner;

    public final CallBackListener successListener;

    public WithdrawRecordSuccessRelay(AdLoginGate owner, CallBackListener successListener) {
        this.owner = owner;
        this.successListener = successListener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // The whole response object is mapped, so the bean's fields are filled from the top-level
        // keys of the reply.
        WithdrawRecordInfo withdrawRecordInfo = new Gson().fromJson(response.toString(), WithdrawRecordInfo.class);
        owner.postSuccess(withdrawRecordInfo, successListener);
    }
}
