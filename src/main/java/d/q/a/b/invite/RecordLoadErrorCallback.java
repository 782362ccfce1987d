/*
 * Handles a failed record page request by clearing the record loader's loading flag and hiding the
 * loading indicator of the activity captured at construction.
 */
package d.q.a.b.invite;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.invite.CoinInviteRecordDialog;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CommonResp;

public final class RecordLoadErrorCallback implements CallBackErrorListener {
    public final CoinInviteRecordDialog.RecordLoader recordLoader;
    public final BaseActivity activity;

    public RecordLoadErrorCallback(CoinInviteRecordDialog.RecordLoader recordLoader, BaseActivity baseActivity) {
        this.recordLoader = recordLoader;
        this.activity = baseActivity;
    }

    @Override // com.rm.game.support.net.common.CallBackErrorListener
    public final void onError(CommonResp commonResp) {
        // The page number and record list are left untouched, so the failed page is not counted as
        // loaded.
        this.recordLoader.loading = false;
        this.activity.hideLoading();
    }
}
