/*
 * Success path of the enter config load. It stores the config, its announce config and its short
 * video list on ConfigRepository, saves two daily ad values to PrefsStore, then hands the config
 * to each queued callback and empties the queue.
 */
package app.ad;

import com.rm.game.support.net.bean.EnterConfig;
import com.rm.game.support.net.common.CallBackListener;

import app.ui.util.PrefsStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnterConfigListener implements CallBackListener {
    public final ConfigRepository config;

    public EnterConfigListener(ConfigRepository config) {
        this.config = config;
    }

    @Override
    public final void onSuccess(Object obj) {
        ConfigRepository repository = this.config;
        EnterConfig it = (EnterConfig) obj;
        repository.isEnterLoading = false;
        repository.enterConfig = it;
        repository.announceConfig = it.getAnnounceConfig();
        repository.shortVideoList = it.getShortVideoList();
        // Both limits are stored only while an AdController instance exists; otherwise nothing
        // is persisted.
        if (AdController.instance != null) {
            PrefsStore.putInt2("KEY_DAILY_AD_LIMIT", it.getDailyAdLimit());
        }
        AdController adLimitManager = AdController.instance;
        // The count defaults to 0 without an AdController, though in that case the save below is
        // skipped.
        int dailyAdCount = adLimitManager != null ? adLimitManager.getDailyAdCount() : 0;
        if (AdController.instance != null) {
            int userDailyAdNum = it.getUserDailyAdNum();
            // Keep the larger of the local count and the server count
            int adNum = dailyAdCount < userDailyAdNum ? userDailyAdNum : dailyAdCount;
            PrefsStore.putInt2("KEY_USER_DAILY_AD_NUM", adNum);
        }
        for (Function1<EnterConfig, Unit> callback : repository.enterCallbacks) {
            callback.invoke(it);
        }
        repository.enterCallbacks.clear();
    }
}
