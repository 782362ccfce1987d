package app.promo.reward;

import com.rm.game.support.net.common.CallBackErrorListener;

/**
 * Forwards an ad rebate failure unchanged to the caller's error listener.
 */
public final class AdRebateErrorCallback implements d.c.b.q.a_2 {
  public final RewardApi rewardApi;
  public final CallBackErrorListener errorCallBack;

  public AdRebateErrorCallback(RewardApi rewardApi, CallBackErrorListener callBackErrorListener) {
    this.rewardApi = rewardApi;
    this.errorCallBack = callBackErrorListener;
  }

  @Override
  public final void a(d.c.b.u error) {
    CallBackErrorListener callBackErrorListener = errorCallBack;
    // When no listener exists, the error is dropped.
    if (callBackErrorListener != null) {
      callBackErrorListener.onError(error);
    }
  }
}
