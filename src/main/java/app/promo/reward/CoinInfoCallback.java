package app.promo.reward;

import com.rm.game.support.net.bean.CoinInfo;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

/**
 * Parses a coin info reply into CoinInfo and passes it to rewardApi for delivery.
 */
public final class CoinInfoCallback implements d.c.b.q.b_2 {
  public final RewardApi rewardApi;
  public final CallBackListener successCallBack;

  public CoinInfoCallback(RewardApi rewardApi, CallBackListener callBackListener) {
    this.rewardApi = rewardApi;
    this.successCallBack = callBackListener;
  }

  @Override
  public final void a(Object response) {
      RewardApi rewardApi = this.rewardApi;
      CallBackListener successCallBack = this.successCallBack;

      // A non-JSONObject reply throws ClassCastException. A null reply turns into "null", which
      // Gson maps to null.
      CoinInfo coinInfo =
        rewardApi.gson.fromJson(String.valueOf((JSONObject) response), CoinInfo.class);

      rewardApi.sendWithCallback(coinInfo, successCallBack);
  }
}
