package app.promo.reward;

import app.util.StringHelper;
import com.rm.game.support.net.common.CallBackErrorListener;

/**
 * Error listener with the same forwarding as the other handlers: the failure, rewardApi and
 * errorCallBack go to StringHelper.
 */
public final class InviteErrorHandler implements d.c.b.q.a_2 {
    public final RewardApi rewardApi;
    public final CallBackErrorListener errorCallBack;

    public InviteErrorHandler(RewardApi rewardApi, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void a(d.c.b.u error) {
        StringHelper.requestLoginGate(this.rewardApi, "this$0", error, "error", error, this.errorCallBack);
    }
}
