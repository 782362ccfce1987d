package app.promo.reward;

import com.rm.game.support.net.bean.MoneyRainInfo;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

/**
 * Parses a money rain info reply into MoneyRainInfo and passes it to rewardApi for delivery.
 */
public final class MoneyRainInfoCallback implements d.c.b.q.b_2 {
  public final RewardApi rewardApi;
  public final CallBackListener successCallBack;

  public MoneyRainInfoCallback(RewardApi rewardApi, CallBackListener callBackListener) {
    this.rewardApi = rewardApi;
    this.successCallBack = callBackListener;
  }

  @Override
  public final void a(Object response) {
      RewardApi rewardApi = this.rewardApi;
      CallBackListener successCallBack = this.successCallBack;

      // A non-JSONObject reply throws ClassCastException. A null reply is sent to Gson as "null"
      // and yields null.
      MoneyRainInfo moneyRainInfo =
            rewardApi
                .gson
                .fromJson(String.valueOf((JSONObject) response), MoneyRainInfo.class);


      rewardApi.sendWithCallback(moneyRainInfo, successCallBack);
  }
}
