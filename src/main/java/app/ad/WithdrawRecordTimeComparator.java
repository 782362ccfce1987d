/*
 * Shared comparator that orders withdraw records by their ctime strings using lexicographic
 * comparison, so the order is chronological only when all strings share one sortable format.
 */
package app.ad;

import com.rm.game.support.net.bean.WithdrawRecordInfoDetail;

import java.util.Comparator;

public final class WithdrawRecordTimeComparator implements Comparator {
    public static final WithdrawRecordTimeComparator instance = new WithdrawRecordTimeComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        String ctime = ((WithdrawRecordInfoDetail) obj).getCtime();
        String ctime2 = ((WithdrawRecordInfoDetail) obj2).getCtime();
        return ctime.compareTo(ctime2);
    }
}
