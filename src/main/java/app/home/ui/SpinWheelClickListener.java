package app.home.ui;

import android.view.View;
import android.widget.ImageView;

import com.rm.game.step.R;
import com.rm.game.step.home.HomeFragment;
import com.rm.game.support.view.FontTextView;

import app.ad.ConfigRepository;
import app.ad.AnalyticsEvent;
import app.ad.HideLoadingOnError;
import app.ad.LuckyWheelCallback;
import app.ad.LuckyWheelLauncher;
import app.ad.WalletState;
import app.loading.LoadingView;
import app.promo.reward.RewardApi;
import app.promo.reward.WheelInfoRequest;

import d.w.b.a.c.p;

import e.r.c.j_2;

import java.util.Objects;

import org.json.JSONObject;

/**
 * 转盘点击
 */
public final class SpinWheelClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public SpinWheelClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.homeFragment;
        j_2.d(homeFragment, "this$0");

        ((FontTextView) homeFragment.getView().findViewById(R.id.spin_guide_toast)).setVisibility(8);
        ((ImageView) homeFragment.getView().findViewById(R.id.home_spin_tips)).setVisibility(8);

        // currentActivity serves as the loading view; a null value throws after the hints are
        // hidden but before any logging.
        LoadingView loadingView = homeFragment.currentActivity;
        if (loadingView == null) {
            j_2.i("currentActivity");
            throw null;
        }
        j_2.d(loadingView, "currentActivity");
        AnalyticsEvent eventName = AnalyticsEvent.StepGo_luckywheel_icon_click;
        JSONObject values = new JSONObject();
        j_2.d(eventName, "eventName");
        j_2.d(values, "values");

        String logMessage = eventName + ": " + values;
        p.l(eventName.name(), values);
        WalletState walletCompanion = WalletState.instance;
        // With the wallet ready, the wheel scene config is fetched directly; otherwise wheel info
        // is requested through runWhenLoggedIn.
        if (WalletState.instance.getReady()) {
            loadingView.showLoading();
            ConfigRepository configCompanion = ConfigRepository.INSTANCE;
            ConfigRepository.INSTANCE.getLuckyWheelSceneConfig(new LuckyWheelLauncher(loadingView));
        } else {
            loadingView.showLoading();
            RewardApi apiCompanion = RewardApi.NONE;
            RewardApi rewardApi = RewardApi.INSTANCE;
            // Both callbacks get the same loading view that was shown above, so either outcome can
            // act on it.
            LuckyWheelCallback successCallBack = new LuckyWheelCallback(loadingView);
            HideLoadingOnError errorCallBack = new HideLoadingOnError(loadingView);
            Objects.requireNonNull(rewardApi);
            j_2.d(successCallBack, "successCallBack");
            rewardApi.runWhenLoggedIn(
                    new WheelInfoRequest(
                            rewardApi,
                            successCallBack,
                            errorCallBack
                    )
            );
        }
    }
}
