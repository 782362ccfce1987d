/*
 * Handles a failed page request from the coin invite dialog by resetting the page loader's loading
 * flag and hiding the current activity's loading indicator. The page number and the loaded rebates
 * are left as they were.
 */
package d.q.a.b.invite;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.invite.CoinInviteDialog;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

import kotlin.jvm.internal.Intrinsics;

public final class InviteLoadErrorCallback implements CallBackErrorListener {
    public final CoinInviteDialog.PageLoader pageLoader;
    public final CoinInviteDialog dialog;

    public InviteLoadErrorCallback(CoinInviteDialog.PageLoader pageLoader, CoinInviteDialog coinInviteDialog) {
        this.pageLoader = pageLoader;
        this.dialog = coinInviteDialog;
    }

    @Override // com.rm.game.support.net.common.CallBackErrorListener
    public final void onError(CommonResp commonResp) {
        // The flag is cleared first, so it is reset even when currentActivity is unset and the
        // next step throws UninitializedPropertyAccessException.
        this.pageLoader.loading = false;
        BaseActivity baseActivity = this.dialog.currentActivity;
        if (baseActivity != null) {
            baseActivity.hideLoading();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("currentActivity");
            throw null;
        }
    }
}
