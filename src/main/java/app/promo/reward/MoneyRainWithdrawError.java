package app.promo.reward;

import app.util.StringHelper;
import com.rm.game.support.net.common.CallBackErrorListener;

/**
 * Failure listener for MoneyRainWithdrawRequest. It forwards the error and the caller's
 * errorCallBack to StringHelper.requestLoginGate, like the other handlers.
 */
public final class MoneyRainWithdrawError implements d.c.b.q.a_2 {
    public final RewardApi rewardApi;
    public final CallBackErrorListener errorCallBack;

    public MoneyRainWithdrawError(RewardApi rewardApi, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void a(d.c.b.u error) {
        StringHelper.requestLoginGate(this.rewardApi, "this$0", error, "error", error, this.errorCallBack);
    }
}
