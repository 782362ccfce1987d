package app.promo.reward;

import com.rm.game.support.net.bean.AdRebateInfo;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

/**
 * Parses an ad rebate info reply into AdRebateInfo and passes it to rewardApi for delivery.
 */
public final class AdRebateInfoCallback implements d.c.b.q.b_2 {
  public final RewardApi rewardApi;
  public final CallBackListener successCallBack;

  public AdRebateInfoCallback(RewardApi rewardApi, CallBackListener callBackListener) {
    this.rewardApi = rewardApi;
    this.successCallBack = callBackListener;
  }

  @Override
  public final void a(Object response) {
     RewardApi rewardApi = this.rewardApi;
     CallBackListener successCallBack = this.successCallBack;

     // A non-JSONObject reply throws ClassCastException. A null reply becomes "null", and Gson
     // returns null.
     AdRebateInfo adRebateInfo =
        rewardApi.gson.fromJson(String.valueOf((JSONObject) response), AdRebateInfo.class);

      rewardApi.sendWithCallback(adRebateInfo, successCallBack);
  }
}
