/*
 * Handles a successful response for a further page of invited ad rebates in the coin invite
 * dialog. It advances the dialog's page counter, appends the received rebates to the list already
 * held, refreshes the list adapter, clears the page loader's loading flag and hides the activity's
 * loading indicator.
 */
package d.q.a.b.invite;

import android.widget.BaseAdapter;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.invite.CoinInviteDialog;
import com.rm.game.support.net.bean.CoinInviteInfo;
import com.rm.game.support.net.common.CallBackListener;

import kotlin.jvm.internal.Intrinsics;

public final class InviteAdRebatesCallback implements CallBackListener {
    public final CoinInviteDialog dialog;
    public final CoinInviteDialog.PageLoader pageLoader;

    public InviteAdRebatesCallback(CoinInviteDialog coinInviteDialog, CoinInviteDialog.PageLoader pageLoader) {
        this.dialog = coinInviteDialog;
        this.pageLoader = pageLoader;
    }

    @Override // com.rm.game.support.net.common.CallBackListener
    public final void onSuccess(Object obj) {
        CoinInviteDialog coinInviteDialog = this.dialog;
        CoinInviteInfo coinInviteInfo = (CoinInviteInfo) obj;
        // The page number goes up only here, on success. The error callback leaves it as it is, so
        // a failed request does not skip a page.
        coinInviteDialog.pageNumber = coinInviteDialog.pageNumber + 1;
        // append the next page of rebates to the already loaded ones
        coinInviteDialog.coinInviteInfo.getInvitedAdRebates().addAll(coinInviteInfo.getInvitedAdRebates());
        BaseAdapter adapter = coinInviteDialog.adapter;
        // A null adapter throws UninitializedPropertyAccessException at this point. The rebates
        // are already appended by then, but the loading flag has not yet been reset.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.notifyDataSetChanged();
        this.pageLoader.loading = false;
        BaseActivity baseActivity = coinInviteDialog.currentActivity;
        if (baseActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentActivity");
            throw null;
        }
        baseActivity.hideLoading();
    }
}
