/*
 * Shared comparator that orders OfferWallItemInt entries by ascending index.
 */
package app.ad;

import com.rm.game.support.net.bean.OfferWallItemInt;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class OfferWallIndexComparator implements Comparator {
    public static final OfferWallIndexComparator instance = new OfferWallIndexComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        int index = ((OfferWallItemInt) obj).getIndex();
        int index2 = ((OfferWallItemInt) obj2).getIndex();
        // The result is negative, zero or positive; for example, indexes 2 and 5 give a negative
        // result, so index 2 sorts first.
        return Intrinsics.compare(index, index2);
    }
}
