/*
 * Picks one analytics backend once per process and forwards every Tracker call to it. The
 * construction path chooses SensorsTracker when the SDK's event server is SENSORS; otherwise
 * ThinkingTracker if the ThinkingData configuration class is present, and FallbackTracker when it
 * is not. The chosen delegate is initialized in the constructor, so callers can track right after
 * getInstance returns.
 */
package app.tracking;

import com.obraren.shark.ad.SharkSdk;
import com.obraren.shark.event.EventServer;

import app.analytics.thinking.ThinkingTracker;
import app.tracking.sensors.SensorsTracker;
import app.util.ImageLoaderUtils;

import org.json.JSONObject;

public class TrackerManager implements Tracker {
    public static volatile TrackerManager instance;
    public Tracker delegate;

    public TrackerManager() {
        if (SharkSdk.getEventServer() == EventServer.SENSORS){
            delegate = new SensorsTracker();
            ImageLoaderUtils.logInfo("AD_STATIST_LOG", "user Sensor");
        } else {
            try {
                // Probing by name lets a missing optional ThinkingData library route to
                // FallbackTracker through ClassNotFoundException instead of constructing
                // ThinkingTracker.
                Class.forName("cn.thinkingdata.android.TDConfig");
                delegate = new ThinkingTracker();
                ImageLoaderUtils.logInfo("AD_STATIST_LOG", "user Thinkingdata");
            } catch (ClassNotFoundException e){
                delegate = new FallbackTracker();
                ImageLoaderUtils.logWarn("SharkSDK", "no implementation thinkingdata sdk!!!");
            }
        }
        if (delegate != null) {
            delegate.init();
        }
    }

    /**
     * Double-checked locking; because instance is volatile, a thread that sees a non-null value
     * also sees the delegate chosen and initialized by the constructor.
     */
    public static TrackerManager getInstance(){
        if (instance == null){
            synchronized (TrackerManager.class){
                if (instance == null){
                    instance = new TrackerManager();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor has already run delegate.init(), so calling this runs the delegate's setup a
     * second time.
     */
    @Override
    public void init() {
        delegate.init();
    }

    @Override
    public void flush() {
        delegate.flush();
    }

    @Override
    public void track(String event, JSONObject properties) {
        delegate.track(event, properties);
    }

}
