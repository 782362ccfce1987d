/*
 * Success callback for the account list fetched before this withdrawal. It stores the first
 * account whose withdraw type equals the constant below into the shared WithdrawManager. It then
 * opens the WithdrawView_PHP dialog with that account, the withdraw info and the finish callback.
 */
package app.ad;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.net.bean.AccountInfo;
import com.rm.game.support.net.common.CallBackListener;
import com.rm.game.support.withdraw.WithdrawView_PHP;

import app.model.withdraw.WithdrawInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LazadaAccountListener implements CallBackListener {
    public final WithdrawManager state;
    public final BaseActivity activity;
    public final WithdrawInfo info;
    public final Function1 finish;

    public LazadaAccountListener(WithdrawManager state, BaseActivity activity, WithdrawInfo info, Function1 finish) {
        this.state = state;
        this.activity = activity;
        this.info = info;
        this.finish = finish;
    }

    @Override
    public final void onSuccess(Object obj) {
        WithdrawManager withdrawState = this.state;
        AccountInfo[] infos = (AccountInfo[]) obj;
        // Remember the first LAZADA account, if any
        for (AccountInfo accountInfo : infos) {
            if (Intrinsics.areEqual(accountInfo.getWithdrawType(), "LAZADA")) {
                withdrawState.accountInfo = accountInfo;
                break;
            }
        }
        // When no account matches, accountInfo keeps whatever WithdrawManager already held, which
        // may be an account stored by an earlier call or null.
        activity.showDialog(new WithdrawView_PHP(withdrawState.accountInfo, info, finish));
    }
}
