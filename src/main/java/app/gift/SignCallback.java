/*
 * Applies a sign-in result to GiftActivity. It updates the remaining sign time on the shop bean
 * and the adapter, sets the signed day count as the current level of the matching task, re-sorts
 * the task list and refreshes the adapter.
 */
package app.gift;

import com.rm.game.support.gift.GiftActivity;
import com.rm.game.support.net.bean.ShopTaskBean;
import com.rm.game.support.net.bean.SignBean;
import com.rm.game.support.net.bean.TaskInfo;
import com.rm.game.support.net.common.CallBackListener;

import java.util.Collections;

public final class SignCallback implements CallBackListener {
    public final GiftActivity activity;
    public final TaskInfo taskInfo;

    public SignCallback(GiftActivity activity, TaskInfo taskInfo) {
        this.activity = activity;
        this.taskInfo = taskInfo;
    }

    @Override
    public final void onSuccess(Object t) {
        SignBean signBean = (SignBean) t;
        ShopTaskBean shopTaskBean = activity.shopTaskBean;
        if (shopTaskBean != null) {
            shopTaskBean.setSignLeftTime(signBean.getSignLeftTime());
        }
        // A linear search by task id that stops at the first match or after the last index. An
        // empty list skips the search, and a task with no match leaves every level unchanged.
        int lastIndex = activity.taskList.size() - 1;
        if (0 <= lastIndex) {
            int i = 0;
            while (true) {
                if (activity.taskList.get(i).getId() == taskInfo.getId()) {
                    activity.taskList.get(i).setCurrentLevel(signBean.getSignDays());
                    break;
                } else if (i == lastIndex) {
                    break;
                } else {
                    i++;
                }
            }
        }
        // Sorting is skipped for lists of zero or one item. The updated level can change the
        // order, which is why the sort runs after the search.
        if (activity.taskList.size() > 1) {
            Collections.sort(activity.taskList, new TaskSortComparator<>());
        }
        // The adapter may not exist yet. In that case only the task data is updated, and nothing
        // is redrawn.
        if (activity.giftTaskAdapter != null) {
            activity.giftTaskAdapter.setSignLeftTime(signBean.getSignLeftTime());
            activity.giftTaskAdapter.notifyDataSetChanged();
        }
    }
}
