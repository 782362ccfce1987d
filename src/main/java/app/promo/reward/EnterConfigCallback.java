package app.promo.reward;

import com.rm.game.support.net.bean.EnterConfig;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

/**
 * Parses an enter config reply into EnterConfig and passes it to rewardApi for delivery.
 */
public final class EnterConfigCallback implements d.c.b.q.b_2 {
  public final RewardApi rewardApi;
  public final CallBackListener successCallBack;

  public EnterConfigCallback(RewardApi rewardApi, CallBackListener callBackListener) {
    this.rewardApi = rewardApi;
    this.successCallBack = callBackListener;
  }

  @Override
  public final void a(Object response) {
      RewardApi rewardApi = this.rewardApi;
      CallBackListener successCallBack = this.successCallBack;

      // A non-JSONObject reply throws ClassCastException. A null reply reaches Gson as "null" and
      // yields a null bean.
      EnterConfig enterConfig =
        rewardApi.gson.fromJson(String.valueOf((JSONObject) response), EnterConfig.class);

      rewardApi.sendWithCallback(enterConfig, successCallBack);
  }
}
