/*
 * Success listener that receives the lucky wheel data, then requests the lucky wheel scene config
 * and hands both the view and that data to a LuckyWheelInfoLauncher for the next step.
 */
package app.ad;

import app.loading.LoadingView;
import com.rm.game.support.net.bean.LuckyWheelInfo;
import com.rm.game.support.net.common.CallBackListener;

public final class LuckyWheelCallback implements CallBackListener {
    public final LoadingView currentActivity;

    public LuckyWheelCallback(LoadingView loadingView) {
        this.currentActivity = loadingView;
    }

    @Override
    public final void onSuccess(Object it) {
        LuckyWheelInfo luckyWheelInfo = (LuckyWheelInfo) it;
        ConfigRepository.INSTANCE.getLuckyWheelSceneConfig(new LuckyWheelInfoLauncher(currentActivity, luckyWheelInfo));
    }
}
