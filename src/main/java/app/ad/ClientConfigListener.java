/*
 * Success path of the client JSON config load. It stores the config and its scene-ad part on
 * ConfigRepository, may set up an AdSession on the shared AdController, then hands the config to
 * each queued callback and empties the queue. The session is built only if four conditions hold:
 * the app key is non-empty, the placement is non-empty, an AdController instance exists, and that
 * controller has no session yet. The product id comes from the login result held by WalletState.
 */
package app.ad;

import com.rm.game.support.net.bean.ClientJsonConfig;
import com.rm.game.support.net.bean.OKSpinConfig;
import com.rm.game.support.net.bean.SceneAdConfig;
import com.rm.game.support.net.common.CallBackListener;
import com.obraren.sceneadsdk.base.beans.wx.UserLoginResult;

import java.util.Arrays;

import app.ad.nativead.AdSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClientConfigListener implements CallBackListener {
    public final ConfigRepository config;

    public ClientConfigListener(ConfigRepository config) {
        this.config = config;
    }

    @Override
    public final void onSuccess(Object obj) {
        ConfigRepository repository = this.config;
        ClientJsonConfig it = (ClientJsonConfig) obj;
        repository.isClientJsonLoading = false;
        repository.clientJsonConfig = it;
        SceneAdConfig sceneAd = it.getSceneAd();
        repository.sceneAdConfig = sceneAd;
        OKSpinConfig okSpin = it.getOKSpin();
        String text;
        // A missing spin config and a null key both become an empty string, which the check below
        // treats as absent.
        String okSpinAppKey = (okSpin == null || (text = okSpin.getAppKey()) == null) ? "" : text;
        String text2;
        String okSpinPlacement = (sceneAd == null || (text2 = sceneAd.getOKSpinPlacement()) == null) ? "" : text2;
        // Create the OKSpin session once both the app key and the placement are known
        if (!Intrinsics.areEqual(okSpinAppKey, "") && !Intrinsics.areEqual(okSpinPlacement, "")) {
            AdController adLimitManager = AdController.instance;
            if (adLimitManager != null) {
                String[] placementIds = {okSpinPlacement};
                // The session is created only once per AdController. Later config loads leave an
                // existing session untouched, even if the key or placement changed.
                if (adLimitManager.adSession == null) {
                    UserLoginResult userLoginResult = WalletState.instance.getLoginResult();
                    String prdId;
                    if (userLoginResult == null) {
                        prdId = null;
                    } else {
                        UserLoginResult.AccountDto accountDto = userLoginResult.getAccountDto();
                        prdId = accountDto == null ? null : accountDto.getPrdId();
                    }
                    // A missing login result, account or product id all end up as an empty product
                    // id rather than null.
                    String productId = prdId;
                    if (prdId == null) {
                        productId = "";
                    }
                    // The session receives the no-op result listener and a copy of the
                    // single-element placement array.
                    adLimitManager.adSession = new AdSession(adLimitManager.activity, NoopStringCallback.instance, productId, okSpinAppKey, Arrays.copyOf(placementIds, placementIds.length));
                }
            }
        }
        for (Function1<ClientJsonConfig, Unit> callback : repository.clientJsonCallbacks) {
            callback.invoke(it);
        }
        repository.clientJsonCallbacks.clear();
    }
}
