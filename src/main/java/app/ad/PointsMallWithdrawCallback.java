/*
 * Success listener that starts the points mall screen with the returned page data, the game level,
 * withdraw type 2 and the origin string, then hides the loading view; it logs no analytics event.
 */
package app.ad;

import android.app.Activity;
import android.content.Intent;

import app.loading.LoadingView;
import com.rm.game.support.net.bean.WithdrawPageInfo;
import com.rm.game.support.net.common.CallBackListener;
import com.rm.game.support.pointsmall.PointsMallActivity;

/**
 * Opens the points mall with withdraw type 2, passing on where it was opened from.
 */
public final class PointsMallWithdrawCallback implements CallBackListener {
    public final LoadingView currentActivity;
    public final String from;
    public final int gameLevel;

    public PointsMallWithdrawCallback(LoadingView loadingView, int gameLevel, String from) {
        this.currentActivity = loadingView;
        this.gameLevel = gameLevel;
        this.from = from;
    }

    @Override
    public final void onSuccess(Object it) {
        LoadingView loadingView = this.currentActivity;
        WithdrawPageInfo withdrawPageInfo = (WithdrawPageInfo) it;
        // The loading view is cast to Activity to build and start the Intent, so it must be one.
        Activity activity = (Activity) loadingView;
        Intent intent = new Intent(activity, PointsMallActivity.class);
        intent.putExtra("info", withdrawPageInfo);
        intent.putExtra("gameLevel", gameLevel);
        intent.putExtra("withdrawType", 2);
        intent.putExtra("from", from);
        activity.startActivity(intent);
        loadingView.hideLoading();
    }
}
