package app.promo.reward;

import app.util.StringHelper;
import com.rm.game.support.net.common.CallBackErrorListener;

/**
 * Error listener that forwards the failure, rewardApi and the caller's errorCallBack to
 * StringHelper.requestLoginGate, passing the error object twice.
 */
public final class EnterSdkErrorHandler implements d.c.b.q.a_2 {
    public final RewardApi rewardApi;
    public final CallBackErrorListener errorCallBack;

    public EnterSdkErrorHandler(RewardApi rewardApi, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.errorCallBack = callBackErrorListener;
    }

    @Override
    public final void a(d.c.b.u error) {
        StringHelper.requestLoginGate(this.rewardApi, "this$0", error, "error", error, this.errorCallBack);
    }
}
