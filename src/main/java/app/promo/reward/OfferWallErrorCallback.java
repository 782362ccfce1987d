package app.promo.reward;

import com.rm.game.support.net.common.CallBackErrorListener;

/**
 * Passes an offer wall failure unchanged to the caller's error listener.
 */
public final class OfferWallErrorCallback implements d.c.b.q.a_2 {
  public final RewardApi rewardApi;
  public final CallBackErrorListener errorCallBack;

  public OfferWallErrorCallback(RewardApi rewardApi, CallBackErrorListener callBackErrorListener) {
    this.rewardApi = rewardApi;
    this.errorCallBack = callBackErrorListener;
  }

  @Override
  public final void a(d.c.b.u error) {
      CallBackErrorListener callBackErrorListener = errorCallBack;
    // A missing listener means the error is silently ignored.
    if (callBackErrorListener != null) {
      callBackErrorListener.onError(error);
    }
  }
}
