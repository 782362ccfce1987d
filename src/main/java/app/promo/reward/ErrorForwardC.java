package app.promo.reward;

import com.rm.game.support.net.common.CallBackErrorListener;

import d.c.b.q;
import d.c.b.u;

/**
 * Keeps the RewardApi and the wrapped error callback together, so that both reach O0 along with
 * the error.
 */
public final class ErrorForwardC implements q.a_2 {
    public final RewardApi rewardApi;
    public final CallBackErrorListener wrappedCallBack;

    public ErrorForwardC(RewardApi rewardApi, CallBackErrorListener callBackErrorListener) {
        this.rewardApi = rewardApi;
        this.wrappedCallBack = callBackErrorListener;
    }

    /**
     * The error is passed twice, each time after a name string. Keep the argument order as it is.
     */
    @Override // d.c.b.q.a_2
    public final void a(u error) {
        // Compiler-outlined helper; receives the error together with the error callback
        d.c.a.a.a_2.O0(rewardApi, "this$0", error, "error", error, wrappedCallBack);
    }
}
