/*
 * Success listener for the account list: it scans the accounts for the first one whose withdraw
 * type equals a fixed name, stores it on the WithdrawManager, and opens the BRL withdraw dialog
 * with that account, the withdraw info and the finish function.
 */
package app.ad;

import app.model.withdraw.WithdrawInfo;
import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.net.bean.AccountInfo;
import com.rm.game.support.net.common.CallBackListener;
import com.rm.game.support.withdraw.WithdrawView_BRL;
import kotlin.jvm.functions.Function1;

/**
 * Picks the PagBank account from the loaded accounts and shows the BRL withdraw dialog.
 */
public final class PagBankWithdrawCallback implements CallBackListener {
    public final BaseActivity activity;
    public final WithdrawInfo info;
    public final Function1 finish;
    public final WithdrawManager withdrawManager;

    public PagBankWithdrawCallback(WithdrawManager withdrawManager, BaseActivity baseActivity, WithdrawInfo withdrawInfo, Function1 finish) {
        this.withdrawManager = withdrawManager;
        this.activity = baseActivity;
        this.info = withdrawInfo;
        this.finish = finish;
    }

    @Override
    public final void onSuccess(Object it) {
        AccountInfo[] accounts = (AccountInfo[]) it;
        int i = 0;
        int length = accounts.length;
        while (true) {
            // If no account matches, the manager's stored account is left unchanged, so the dialog
            // receives whatever account the manager already held.
            if (i >= length) {
                break;
            }
            AccountInfo accountInfo = accounts[i];
            // Matching is exact and case-sensitive, and the loop stops at the first match, so
            // later accounts of the same type are ignored.
            if ("PagBank".equals(accountInfo.getWithdrawType())) {
                withdrawManager.accountInfo = accountInfo;
                break;
            }
            i++;
        }
        activity.showDialog(new WithdrawView_BRL(withdrawManager.accountInfo, info, finish));
    }
}
