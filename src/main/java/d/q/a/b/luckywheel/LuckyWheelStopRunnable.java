package d.q.a.b.luckywheel;

import com.rm.game.support.R;
import com.rm.game.support.luckywheel.LuckyWheelActivity;
import com.rm.game.support.luckywheel.LuckyWheelView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Tells the wheel view which slot to stop on.
 */
public final class LuckyWheelStopRunnable implements Runnable {
    public final LuckyWheelActivity activity;
    public final Ref.IntRef rewardIndex;

    public LuckyWheelStopRunnable(LuckyWheelActivity luckyWheelActivity, Ref.IntRef rVar) {
        this.activity = luckyWheelActivity;
        this.rewardIndex = rVar;
    }

    @Override
    public final void run() {
        LuckyWheelActivity luckyWheelActivity = this.activity;
        Ref.IntRef rVar = this.rewardIndex;
        Intrinsics.checkNotNullParameter(luckyWheelActivity, "this$0");
        Intrinsics.checkNotNullParameter(rVar, "$rewardIndex");
        int i = R.id.lucky_wheel_spin_content;
        ((LuckyWheelView) luckyWheelActivity.findViewById(i)).setStop(rVar.element);
    }
}
