package app.promo.reward;

import com.rm.game.support.net.common.CallBackErrorListener;

/**
 * Passes a coin failure unchanged to the caller's error listener.
 */
public final class CoinErrorCallback implements d.c.b.q.a_2 {
  public final RewardApi rewardApi;
  public final CallBackErrorListener errorCallBack;

  public CoinErrorCallback(RewardApi rewardApi, CallBackErrorListener callBackErrorListener) {
    this.rewardApi = rewardApi;
    this.errorCallBack = callBackErrorListener;
  }

  @Override
  public final void a(d.c.b.u error) {
    CallBackErrorListener callBackErrorListener = errorCallBack;
      // If no listener was given, the error goes nowhere.
      if (callBackErrorListener != null) {
      callBackErrorListener.onError(error);
    }
  }
}
