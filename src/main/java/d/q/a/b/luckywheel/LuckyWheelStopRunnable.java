/*
 * Stops the lucky wheel on a chosen reward by finding the wheel view in the activity and passing
 * it the reward index.
 */
package d.q.a.b.luckywheel;

import com.rm.game.support.R;
import com.rm.game.support.luckywheel.LuckyWheelActivity;
import com.rm.game.support.luckywheel.LuckyWheelView;

import kotlin.jvm.internal.Ref;

public final class LuckyWheelStopRunnable implements Runnable {
    public final LuckyWheelActivity activity;
    public final Ref.IntRef rewardIndex;

    public LuckyWheelStopRunnable(LuckyWheelActivity luckyWheelActivity, Ref.IntRef rewardIndex) {
        this.activity = luckyWheelActivity;
        this.rewardIndex = rewardIndex;
    }

    @Override
    public final void run() {
        // The index is read from the shared IntRef when run executes, not when the runnable is
        // built, so a change to the ref made before then is used.
        int i = R.id.lucky_wheel_spin_content;
        ((LuckyWheelView) this.activity.findViewById(i)).setStop(this.rewardIndex.element);
    }
}
