/*
 * Error path of the client JSON config load in ConfigRepository. It clears the loading flag,
 * answers every queued callback with null, and empties the queue.
 */
package app.ad;

import com.rm.game.support.net.bean.ClientJsonConfig;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClientConfigErrorListener implements CallBackErrorListener {
    public final ConfigRepository config;

    public ClientConfigErrorListener(ConfigRepository config) {
        this.config = config;
    }

    @Override
    public final void onError(CommonResp commonResp) {
        ConfigRepository repository = this.config;
        repository.isClientJsonLoading = false;
        for (Function1<ClientJsonConfig, Unit> callback : repository.clientJsonCallbacks) {
            callback.invoke(null);
        }
        // Because the list is cleared after the loop, each queued callback is answered once per
        // load.
        repository.clientJsonCallbacks.clear();
    }
}
