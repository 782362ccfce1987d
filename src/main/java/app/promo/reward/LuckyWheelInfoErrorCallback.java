package app.promo.reward;

import com.rm.game.support.net.common.CallBackErrorListener;

/**
 * Forwards a wheel info failure unchanged to the caller's error listener.
 */
public final class LuckyWheelInfoErrorCallback implements d.c.b.q.a_2 {
  public final RewardApi rewardApi;
  public final CallBackErrorListener errorCallBack;

  public LuckyWheelInfoErrorCallback(RewardApi rewardApi, CallBackErrorListener callBackErrorListener) {
    this.rewardApi = rewardApi;
    this.errorCallBack = callBackErrorListener;
  }

  @Override
  public final void a(d.c.b.u error) {
    CallBackErrorListener callBackErrorListener = errorCallBack;
    // Without a listener the error is dropped silently.
    if (callBackErrorListener != null) {
      callBackErrorListener.onError(error);
    }
  }
}
