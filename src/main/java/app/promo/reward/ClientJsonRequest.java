/*
 * Runnable that requests the game config. run() wires ClientJsonConfigCallback and
 * ClientJsonErrorCallback to the caller's listeners, builds the /api/game/config URL on
 * rewardApi.helper's base URL, and executes a request whose body carries gameCode client_json. The
 * parsed config reaches the caller through ClientJsonConfigCallback.
 */
package app.promo.reward;

import app.net.request.NetRequest;
import app.net.request.NetRequestBase;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;
import app.image.ImageLoaderUtils;

import org.json.JSONObject;

public final class ClientJsonRequest implements Runnable {
  public final UserLoginGate rewardApi;
  public final CallBackListener successCallBack;
  public final CallBackErrorListener errorCallBack;

  public ClientJsonRequest(UserLoginGate rewardApi, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
    this.rewardApi = rewardApi;
    this.successCallBack = callBackListener;
    this.errorCallBack = callBackErrorListener;
  }

  @Override
  public final void run() {
      NetRequestBase requestBase = rewardApi.helper;
    ClientJsonConfigCallback successCallback =
        new ClientJsonConfigCallback(rewardApi, successCallBack);


    ClientJsonErrorCallback errorCallback = new ClientJsonErrorCallback(rewardApi, errorCallBack);

    String configPath = "/api/game/config";


    // Built outside the try, so an exception from the URL helper reaches run()'s caller instead of
    // being printed.
    String apiUrl = ImageLoaderUtils.buildServiceUrl(requestBase.getBaseUrl(), "overseas_game_service", configPath);
    try {
      JSONObject jSONObject = new JSONObject();
      String GAME_CODE = "client_json";
      jSONObject.put("gameCode", GAME_CODE);

      NetRequest.NetRequestBuilder builder = requestBase.newRequestBuilder();
      builder.url = apiUrl;
      builder.params = jSONObject;
      builder.successListener = successCallback;
      builder.errorListener = errorCallback;
      // Method code 1, which is POST in Volley's Request.Method numbering.
      builder.method = 1;
      builder.build().execute();
    } catch (Exception e) {
      // A failure in put, build or execute is printed and not passed to errorCallBack.
      e.printStackTrace();
    }
  }


}
