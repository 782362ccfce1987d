package app.reward;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rm.game.support.net.common.CallBackErrorListener;


public final class TaskTakeErrorRelay implements Response.ErrorListener {
    public final RewardLoginGate gate;

    public final CallBackErrorListener errorCallBack;

    public TaskTakeErrorRelay(RewardLoginGate rewardLoginGate, CallBackErrorListener callBackErrorListener) {
        this.gate = rewardLoginGate;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Hands the Volley error to the gate, which posts it to errorCallBack as a CommonResp.
        this.gate.sendWithError(error, this.errorCallBack);
    }
}
