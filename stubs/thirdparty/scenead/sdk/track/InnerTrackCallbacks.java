// Stands in for the ad SDK's in-house page tracking: reports each page shown.
package thirdparty.scenead.sdk.track;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.json.JSONObject;

public class InnerTrackCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityResumed(Activity activity) {
        try {
            Tracker.Holder.INSTANCE.track(TrackEventType.TRACK, "SA_page_show",
                    new JSONObject().put("page", activity.getClass().getSimpleName()));
        } catch (Exception ignored) {
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
