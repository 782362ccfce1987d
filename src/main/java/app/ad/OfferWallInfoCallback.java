/*
 * Success listener for the offer wall request: it stores the response on the OfferWallManager,
 * optionally raises each item's index by a per-product ad count, and stores the items ordered by
 * OfferWallIndexComparator. Both manager fields are set before the finish function gets true and
 * the loader is hidden, so the finish function can read them.
 */
package app.ad;

import com.rm.game.support.base.BaseActivity;
import com.rm.game.support.net.bean.OfferWallInfo;
import com.rm.game.support.net.bean.OfferWallItem;
import com.rm.game.support.net.common.CallBackListener;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stores the loaded offer wall, weights the item indexes and keeps the items sorted.
 */
public final class OfferWallInfoCallback implements CallBackListener {
    public final BaseActivity activity;
    public final Function1 onFinish;
    public final OfferWallManager offerWallManager;

    public OfferWallInfoCallback(OfferWallManager offerWallManager, Function1 onFinish, BaseActivity baseActivity) {
        this.offerWallManager = offerWallManager;
        this.onFinish = onFinish;
        this.activity = baseActivity;
    }

    @Override
    public final void onSuccess(Object it) {
        OfferWallInfo offerWallInfo = (OfferWallInfo) it;
        offerWallManager.offerWallInfo = offerWallInfo;
        int indexWeight = offerWallInfo.getWeight();
        ArrayList<OfferWallItem> weightItems = offerWallInfo.getWithdrawItems();
        // A weight of zero or less skips the adjustment, leaving every index as received.
        if (indexWeight > 0) {
            HashMap<String, Integer> weightMap = offerWallInfo.getPrdIdAdNumMap();
            for (OfferWallItem item : weightItems) {
                if (weightMap.containsKey(item.getPrdId())) {
                    // the product's ad count times the weight is added to the item's index
                    int index = item.getIndex();
                    // For example index 3, ad count 2 and weight 5 give a new index of 3 + 2 * 5 =
                    // 13; items whose product id is absent from the map keep their index.
                    int adCount = weightMap.get(item.getPrdId());
                    item.setIndex(index + (adCount * indexWeight));
                }
            }
        }
        ArrayList copy = new ArrayList();
        copy.addAll(weightItems);
        List sortedItems = CollectionsKt.sortedWith(copy, OfferWallIndexComparator.instance);
        offerWallManager.offerWallItems = sortedItems;
        onFinish.invoke(true);
        activity.hideLoading();
    }
}
