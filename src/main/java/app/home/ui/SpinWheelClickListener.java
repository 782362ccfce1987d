/*
 * Handles a tap on the home fragment's spin-wheel icon. It hides the guide toast and the tips
 * image, logs a click event and shows loading. It then takes one of two paths depending on whether
 * WalletState is ready. When ready, it asks ConfigRepository for the lucky-wheel scene config with
 * a LuckyWheelLauncher. Otherwise it has UserLoginGate run a WheelInfoRequest that carries a
 * LuckyWheelCallback for success and HideLoadingOnError for failure. Every callback built here
 * receives the same activity that showed the loading indicator.
 */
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
import app.promo.reward.UserLoginGate;
import app.promo.reward.WheelInfoRequest;

import analytics.EventLogger;

import kotlin.jvm.internal.Intrinsics;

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

        ((FontTextView) homeFragment.getView().findViewById(R.id.spin_guide_toast)).setVisibility(8);
        ((ImageView) homeFragment.getView().findViewById(R.id.home_spin_tips)).setVisibility(8);

        // currentActivity is assigned to a LoadingView variable, so its type must be assignable to
        // LoadingView. A null value throws before any logging or loading happens.
        LoadingView loadingView = homeFragment.currentActivity;
        if (loadingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentActivity");
            throw null;
        }
        Intrinsics.checkNotNullParameter(loadingView, "currentActivity");
        AnalyticsEvent eventName = AnalyticsEvent.StepGo_luckywheel_icon_click;
        JSONObject values = new JSONObject();
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(values, "values");

        String logMessage = eventName + ": " + values;
        EventLogger.log(eventName.name(), values);
        // Both branches show loading before handing off the request, so the indicator is already
        // up before any callback is created.
        if (WalletState.instance.getReady()) {
            loadingView.showLoading();
            ConfigRepository.INSTANCE.getLuckyWheelSceneConfig(new LuckyWheelLauncher(loadingView));
        } else {
            loadingView.showLoading();
            UserLoginGate rewardApi = UserLoginGate.INSTANCE;
            LuckyWheelCallback successCallBack = new LuckyWheelCallback(loadingView);
            HideLoadingOnError errorCallBack = new HideLoadingOnError(loadingView);
            // If the UserLoginGate singleton is null, this throws NullPointerException before the
            // request and its callbacks are built.
            Objects.requireNonNull(rewardApi);
            Intrinsics.checkNotNullParameter(successCallBack, "successCallBack");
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
