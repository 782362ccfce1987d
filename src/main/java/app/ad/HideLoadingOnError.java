/*
 * Error callback for a LoadingView that ignores the failing response and only dismisses the view's
 * loading indicator.
 */
package app.ad;

import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

import app.loading.LoadingView;

public final class HideLoadingOnError implements CallBackErrorListener {
    public final LoadingView view;

    public HideLoadingOnError(LoadingView view) {
        this.view = view;
    }

    @Override
    public final void onError(CommonResp commonResp) {
        view.hideLoading();
    }
}
