/*
 * Handles a successful page of the invite record list. It advances the record dialog's page
 * counter, appends the returned records, refreshes the adapter, clears the record loader's loading
 * flag and then hides the loading indicator.
 */
package d.q.a.b.invite;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.invite.CoinInviteRecordDialog;
import com.rm.game.support.net.bean.CoinInvitedRecord;
import com.rm.game.support.net.common.CallBackListener;

public final class RecordLoadCallback implements CallBackListener {
    public final CoinInviteRecordDialog dialog;
    /**
     * The adapter and activity are captured when the callback is built rather than read from the
     * dialog. Unlike the invite dialog callbacks, this one therefore has no uninitialized-property
     * checks.
     */
    public final CoinInviteRecordDialog.CoinInvitedRecordAdapter adapter;
    public final CoinInviteRecordDialog.RecordLoader recordLoader;
    public final BaseActivity activity;

    public RecordLoadCallback(CoinInviteRecordDialog coinInviteRecordDialog, CoinInviteRecordDialog.CoinInvitedRecordAdapter coinInvitedRecordAdapter, CoinInviteRecordDialog.RecordLoader recordLoader, BaseActivity baseActivity) {
        this.dialog = coinInviteRecordDialog;
        this.adapter = coinInvitedRecordAdapter;
        this.recordLoader = recordLoader;
        this.activity = baseActivity;
    }

    @Override // com.rm.game.support.net.common.CallBackListener
    public final void onSuccess(Object obj) {
        CoinInviteRecordDialog coinInviteRecordDialog = this.dialog;
        CoinInvitedRecord coinInvitedRecord = (CoinInvitedRecord) obj;
        coinInviteRecordDialog.pageNumber++;
        coinInviteRecordDialog.recordList.addAll(coinInvitedRecord.getCoinRecordList());
        this.adapter.notifyDataSetChanged();
        recordLoader.loading = false;
        this.activity.hideLoading();
    }
}
