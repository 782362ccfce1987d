package d.q.a.b.luckywheel;

import com.rm.game.support.R;
import com.rm.game.support.luckywheel.LuckyWheelActivity;
import com.rm.game.support.luckywheel.LuckyWheelView;

import e.r.c.j_2;
import e.r.c.r;

/**
 * Tells the wheel view which slot to stop on.
 */
public final class LuckyWheelStopRunnable implements Runnable {
    public final LuckyWheelActivity activity;
    public final r rewardIndex;

    public LuckyWheelStopRunnable(LuckyWheelActivity luckyWheelActivity, r rVar) {
        this.activity = luckyWheelActivity;
        this.rewardIndex = rVar;
    }

    @Override
    public final void run() {
        LuckyWheelActivity luckyWheelActivity = this.activity;
        r rVar = this.rewardIndex;
        j_2.d(luckyWheelActivity, "this$0");
        j_2.d(rVar, "$rewardIndex");
        int i = R.id.lucky_wheel_spin_content;
        ((LuckyWheelView) luckyWheelActivity.findViewById(i)).setStop(rVar.element);
    }
}
