/*
 * Volley success listener that parses the JSON response into a LuckyWheelInfo with rewardApi.gson.
 * It forwards the result to rewardApi.sendWithCallback with the caller's listener;
 * WheelInfoRequest installs it.
 */
package app.promo.reward;

import com.android.volley.Response;

import com.rm.game.support.net.bean.LuckyWheelInfo;
import com.rm.game.support.net.common.CallBackListener;

import org.json.JSONObject;

public final class LuckyWheelInfoCallback implements Response.Listener {
  public final UserLoginGate rewardApi;
  public final CallBackListener successCallBack;

  public LuckyWheelInfoCallback(UserLoginGate rewardApi, CallBackListener callBackListener) {
    this.rewardApi = rewardApi;
    this.successCallBack = callBackListener;
  }

  @Override
  public final void onResponse(Object obj) {
      // A response that is not a JSONObject fails the cast with ClassCastException.
      LuckyWheelInfo luckyWheelInfo =
        rewardApi.gson.fromJson(String.valueOf((JSONObject) obj), LuckyWheelInfo.class);

      rewardApi.sendWithCallback(luckyWheelInfo, successCallBack);
  }
}
