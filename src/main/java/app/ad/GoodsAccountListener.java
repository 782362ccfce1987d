/*
 * Success callback for the account list. It finds the first account whose withdraw type equals the
 * type given at construction. It then opens the WithdrawView_GOODS dialog with that type, the
 * match, the withdraw info and the finish callback.
 */
package app.ad;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.net.bean.AccountInfo;
import com.rm.game.support.net.common.CallBackListener;
import com.rm.game.support.withdraw.WithdrawView_GOODS;

import app.model.withdraw.WithdrawInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsAccountListener implements CallBackListener {
    public final String withdrawType;
    public final BaseActivity activity;
    public final WithdrawInfo info;
    public final Function1 finish;

    public GoodsAccountListener(String withdrawType, BaseActivity activity, WithdrawInfo info, Function1 finish) {
        this.withdrawType = withdrawType;
        this.activity = activity;
        this.info = info;
        this.finish = finish;
    }

    @Override
    public final void onSuccess(Object obj) {
        String type = this.withdrawType;
        AccountInfo[] infos = (AccountInfo[]) obj;
        // First account of the requested withdraw type, or null
        AccountInfo matched = null;
        for (AccountInfo element : infos) {
            if (Intrinsics.areEqual(element.getWithdrawType(), type)) {
                matched = element;
                break;
            }
        }
        // The match is kept in a local variable rather than in WithdrawManager, so the dialog gets
        // null when no account matches and never an account from an earlier call.
        activity.showDialog(new WithdrawView_GOODS(type, matched, info, finish));
    }
}
