package app.promo.reward;

import com.rm.game.support.net.bean.MoneyRainWithdrawInfo;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

/**
 * Parses a money rain withdraw reply into MoneyRainWithdrawInfo and passes it to rewardApi for
 * delivery.
 */
public final class MoneyRainWithdrawCallback implements d.c.b.q.b_2 {
  public final RewardApi rewardApi;
  public final CallBackListener successCallBack;

  public MoneyRainWithdrawCallback(RewardApi rewardApi, CallBackListener callBackListener) {
    this.rewardApi = rewardApi;
    this.successCallBack = callBackListener;
  }

  @Override
  public final void a(Object response) {
      RewardApi rewardApi = this.rewardApi;
      CallBackListener successCallBack = this.successCallBack;

      // A reply that is not a JSONObject throws ClassCastException. A null reply becomes "null",
      // and Gson returns null for it.
      MoneyRainWithdrawInfo moneyRainWithdrawInfo =
        rewardApi.gson.fromJson(
            String.valueOf((JSONObject) response), MoneyRainWithdrawInfo.class);

      rewardApi.sendWithCallback(moneyRainWithdrawInfo, successCallBack);
  }
}
