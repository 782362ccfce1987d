package lib.ad.loader.tracking;

import com.obraren.shark.ad.SharkSdk;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import analytics.EventLogger;

/**
 * Hands Shark ad events to the ad SDK's event log (EventLogger, where the TopOn path's ad events go
 * too). Events that arrive before SharkSdk is initialised wait in eventQueue and are posted once it
 * is (SharkSdk.setAfid posts them too).
 */
public final class AdReportManager {
    private static final AdReportManager INSTANCE = new AdReportManager();

    public final EventQueue eventQueue = new EventQueue();

    private AdReportManager() {
    }

    public static AdReportManager getInstance() {
        return INSTANCE;
    }

    public void track(String event, JSONObject properties) {
        eventQueue.add(event, properties == null ? new JSONObject() : properties);
        eventQueue.postPendingEvent();
    }

    public static final class EventQueue {
        private final List<Object[]> pending = new ArrayList<>();

        /** At most MAX_PENDING events wait; beyond that the oldest is dropped. */
        static final int MAX_PENDING = 500;

        synchronized void add(String event, JSONObject properties) {
            if (pending.size() >= MAX_PENDING) pending.remove(0);
            pending.add(new Object[]{event, properties});
        }

        public synchronized int size() {
            return pending.size();
        }

        /** Posts the queued events when the SDK can take them; otherwise keeps them. */
        public void postPendingEvent() {
            if (SharkSdk.getApplication() == null) return;
            List<Object[]> batch;
            synchronized (this) {
                batch = new ArrayList<>(pending);
                pending.clear();
            }
            for (Object[] e : batch) {
                EventLogger.track((String) e[0], (JSONObject) e[1]);
            }
        }
    }
}
