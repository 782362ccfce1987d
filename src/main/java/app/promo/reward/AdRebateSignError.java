package app.promo.reward;

import app.util.StringHelper;
import com.rm.game.support.net.common.CallBackErrorListener;

/**
 * Failure listener for AdRebateSignTask. It does the same forwarding to
 * StringHelper.requestLoginGate as the other error handlers here.
 */
public final class AdRebateSignError implements d.c.b.q.a_2 {
    public final RewardApi rewardApi;
    public final CallBackErrorListener errorCallBack;

    public AdRebateSignError(RewardApi rewardApi, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void a(d.c.b.u error) {
        StringHelper.requestLoginGate(this.rewardApi, "this$0", error, "error", error, this.errorCallBack);
    }
}
