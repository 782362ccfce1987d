package app.promo.reward;

import com.rm.game.support.net.common.CallBackListener;

/**
 * Ignores the reply body and always reports Boolean.TRUE, so any reply counts as success.
 */
public final class BooleanCallback implements d.c.b.q.b_2 {
  public final RewardApi rewardApi;
  public final CallBackListener successCallBack;

  public BooleanCallback(RewardApi rewardApi, CallBackListener callBackListener) {
    this.rewardApi = rewardApi;
    this.successCallBack = callBackListener;
  }

  @Override
  public final void a(Object response) {
      RewardApi rewardApi = this.rewardApi;
      CallBackListener successCallBack = this.successCallBack;
      rewardApi.sendWithCallback(Boolean.TRUE, successCallBack);
  }
}
