/*
 * Comparator over WithdrawRecordInfoDetail that delegates to the natural compareTo of each
 * record's ctime, with one shared instance exposed as BY_CTIME.
 */
package app.ad;

import com.rm.game.support.net.bean.WithdrawRecordInfoDetail;

import java.util.Comparator;

/**
 * Orders withdraw records by their creation time.
 */
public final class WithdrawRecordTimeComparator2 implements Comparator {
    public static final WithdrawRecordTimeComparator2 BY_CTIME = new WithdrawRecordTimeComparator2();

    @Override
    public final int compare(Object t1, Object t2) {
        WithdrawRecordInfoDetail it = (WithdrawRecordInfoDetail) t1;
        WithdrawRecordInfoDetail it2 = (WithdrawRecordInfoDetail) t2;
        // Gives ascending order by ctime; a null ctime on the first record throws
        // NullPointerException.
        return it.getCtime().compareTo(it2.getCtime());
    }
}
