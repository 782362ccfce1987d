package app.reward;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rm.game.support.net.common.CallBackErrorListener;

import app.util.StringHelper;

public final class AddressErrorRelay implements Response.ErrorListener {
    public final RewardLoginGate gate;

    public final CallBackErrorListener errorCallBack;

    public AddressErrorRelay(RewardLoginGate rewardLoginGate, CallBackErrorListener callBackErrorListener) {
        this.gate = rewardLoginGate;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Hands the Volley error, gate and errorCallBack to StringHelper.requestRewardGate;
        // the two string arguments are passed as they stand.
        StringHelper.requestRewardGate(this.gate, "this$0", error, "it", error, this.errorCallBack);
    }
}
