package app.promo.reward;

import com.rm.game.support.net.common.CallBackErrorListener;

/**
 * Forwards money rain failures unchanged. LuckyWheelFinishRequest uses it for its failures as
 * well.
 */
public final class MoneyRainErrorCallback implements d.c.b.q.a_2 {
  public final RewardApi rewardApi;
  public final CallBackErrorListener errorCallBack;

  public MoneyRainErrorCallback(RewardApi rewardApi, CallBackErrorListener callBackErrorListener) {
    this.rewardApi = rewardApi;
    this.errorCallBack = callBackErrorListener;
  }

  @Override
  public final void a(d.c.b.u error) {
      CallBackErrorListener callBackErrorListener = errorCallBack;
      // With no listener the error is discarded.
      if (callBackErrorListener != null) {
      callBackErrorListener.onError(error);
    }
  }
}
