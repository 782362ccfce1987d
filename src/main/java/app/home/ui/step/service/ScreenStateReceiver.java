/*
 * Reacts to system broadcasts for one StepService. Screen-off and user-unlock set the static
 * StepService.duration to 60000 and 30000. Shutdown and the closing of system dialogs save the
 * service's data. Date change, time change and each time tick save the data and then refresh it.
 * Screen-on only reads the service tag and changes nothing.
 */
package app.home.ui.step.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rm.game.step.home.step.service.StepService;

import java.util.Objects;

public class ScreenStateReceiver extends BroadcastReceiver {
    public final StepService service;

    public ScreenStateReceiver(StepService stepService) {
        super();
        this.service = stepService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            String tag = this.service.tag;

        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            String tag = this.service.tag;
            // duration is static, so the value is shared by every StepService instance, not only
            // the one this receiver holds.
            StepService.duration = 60000;

        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            String tag = this.service.tag;
            StepService.duration = 30000;

        } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            StepService current = this.service;
            String tag = current.tag;
            StepService.saveData(current);

        } else if (Intent.ACTION_SHUTDOWN.equals(intent.getAction())) {
            StepService current = this.service;
            String tag = current.tag;
            StepService.saveData(current);


        } else if (Intent.ACTION_DATE_CHANGED.equals(action)) {
            // In the date, time-change and tick branches, saveData runs before refreshData, so the
            // current state is stored before the refresh.
            StepService.saveData(this.service);
            this.service.refreshData();
        } else if (Intent.ACTION_TIME_CHANGED.equals(action)) {
            StepService current = this.service;
            int duration = StepService.duration;
            Objects.requireNonNull(current);
            StepService.saveData(this.service);
            this.service.refreshData();
        } else if (Intent.ACTION_TIME_TICK.equals(action)) {
            StepService current = this.service;
            int duration = StepService.duration;
            Objects.requireNonNull(current);
            StepService.saveData(this.service);
            this.service.refreshData();
        }
    }
}
