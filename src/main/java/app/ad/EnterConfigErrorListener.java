/*
 * Error path of the enter config load. It clears the loading flag on ConfigRepository, calls each
 * queued enter-config callback with null, and then empties the queue.
 */
package app.ad;

import com.rm.game.support.net.bean.EnterConfig;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnterConfigErrorListener implements CallBackErrorListener {
    public final ConfigRepository config;

    public EnterConfigErrorListener(ConfigRepository config) {
        this.config = config;
    }

    @Override
    public final void onError(CommonResp commonResp) {
        ConfigRepository repository = this.config;
        repository.isEnterLoading = false;
        // Callbacks must handle a null config, because null is what signals failure here.
        for (Function1<EnterConfig, Unit> callback : repository.enterCallbacks) {
            callback.invoke(null);
        }
        repository.enterCallbacks.clear();
    }
}
