package app.gift.adapter;

import android.view.View;

import com.rm.game.support.gift.adapter.GiftTaskAdapter;
import com.rm.game.support.net.bean.TaskInfo;

/**
 * A click handler bound to one task row. It passes that row's position and TaskInfo to the
 * adapter's TaskActionListener.
 */
public final class TaskTakeClickListener implements View.OnClickListener {
    public final GiftTaskAdapter adapter;
    public final int position;
    public final TaskInfo taskInfo;

    public TaskTakeClickListener(GiftTaskAdapter giftTaskAdapter, int position, TaskInfo taskInfo) {
        this.adapter = giftTaskAdapter;
        this.position = position;
        this.taskInfo = taskInfo;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time rather than at binding time, so a listener set later
        // is still used. A null listener makes the click do nothing.
        GiftTaskAdapter.TaskActionListener taskActionListener = adapter.listener;
        if (taskActionListener != null) {
            taskActionListener.OnItemSignTake(position, taskInfo);
        }
    }
}
